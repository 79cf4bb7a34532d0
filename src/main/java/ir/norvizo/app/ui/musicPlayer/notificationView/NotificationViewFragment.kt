/*
 * Shows one nava that arrives as JSON in the navigation arguments, with its person name, title and
 * avatar, plus a play button. onStart disables and hides the MainActivity bottom sheet and sliding
 * panel. onViewCreated parses the nava, fills the views and starts a main-thread poll that waits
 * for MusicPlayerRemote.musicService. When the service appears, the poll replaces the progress
 * indicator with the play button and resets the activity's sheet state. Pressing play queues the
 * nava alone and expands the player panel.
 */
package ir.norvizo.app.ui.musicPlayer.notificationView

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import ir.norvizo.R
import ir.norvizo.domain.model.toSongModel
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.app.ui.musicPlayer.absPlayer.AbsPlayerFragment
import ir.norvizo.app.utils.extentions.findActivityContext
import ir.norvizo.app.utils.extentions.setImageWithGlide
import ir.norvizo.app.utils.hide
import ir.norvizo.app.utils.show
import ir.norvizo.databinding.FragmentNotificationViewBinding
import ir.norvizo.domain.model.GarteRen
import ir.norvizo.playerImplementation.util.MusicPlayerRemote

class NotificationViewFragment : AbsPlayerFragment<FragmentNotificationViewBinding, NotificationViewViewModel>() {

    override val viewModel by viewModels<NotificationViewViewModel>()

    private val navArgs by navArgs<NotificationViewFragmentArgs>()


    companion object {
        const val initialIndex = 0
    }

    /**
     * onStart runs on every start, so returning to this screen hides the activity's sheet and
     * panel again each time.
     */
    override fun onStart() {
        super.onStart()
        (requireContext().findActivityContext() as MainActivity).apply {
            bottomSheetEnabled = false

            getBinding().layoutBottomSheet.hide()
            getBinding().slidingPanel.hide()
        }
    }

    override fun onQueueChanged() {

    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // navArgs.nava must hold a GarteRen as JSON. Malformed JSON throws here before any view
        // is filled.
        val nava: GarteRen = Gson().fromJson(navArgs.nava, GarteRen::class.java)

        // The handler uses the main looper so the UI changes inside the poll run on the main
        // thread.
        val handler = Handler(Looper.getMainLooper())
        // Poll every second until the music service is connected
        handler.post(object : Runnable {
            override fun run() {
                // This stops the chain once the fragment's view is gone, so a pending run neither
                // touches the binding nor reposts.
                if (this@NotificationViewFragment.view == null) return
                // Once the service exists, the poll stops reposting, which ends the loop.
                if (MusicPlayerRemote.musicService != null) {
                    binding.serviceConnectionProgress.hide()
                    binding.btnPlay.show()
                    (requireContext().findActivityContext() as MainActivity).apply {
                        updateBottomSheetState(true)
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                        cancelTapTarget()
                        applySlideOffset(0f)

                    }
                } else {
                    // The first check runs at once. If the service connects at 2.5 s, checks at 0,
                    // 1 and 2 s fail and the 3 s check shows the button.
                    handler.postDelayed(this, 1000)
                }
            }
        })



        // Plays this nava alone and opens the player sheet.
        binding.btnPlay.setOnClickListener{
            // Index 0 of a one-element list, so playback starts on this nava with nothing else
            // queued.
            MusicPlayerRemote.openQueue(0, mutableListOf(nava.toSongModel()))
            (requireContext().findActivityContext() as MainActivity).expandPlayerPanel()
        }



        // person is nullable; when it is null, the view gets null text and shows nothing.
        binding.txtName.text = nava.person?.name
        binding.txtSoundTitle.text = nava.name
        // Any exception thrown while starting the Glide load is caught, leaving the avatar
        // unchanged instead of crashing the view setup.
        try {
            binding.imgAvatar.setImageWithGlide(nava.personeImage, scale = 500)
        } catch (e: Exception) {
            e.stackTrace.toString()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_notification_view
    }
}
