/*
 * Shows one item for editing. On attach it copies the navigation arguments into the view model,
 * starts loading the item by id and keeps that id for playback checks. Once the view exists, share
 * events and state changes go to GarteRenActionListener instances, told apart by 0 and 1, and the
 * save button goes to an ActionClickListener with 9. The play button's visibility is recomputed
 * from MusicPlayerRemote on each resume and restored when playback stops.
 */
package ir.norvizo.app.ui.garteRen

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs

import click.ActionClickListener
import app.garteren.actions.GarteRenActionListener

import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.app.utils.hide
import ir.norvizo.app.utils.show
import ir.norvizo.data.sharedPreferences.SharedPreferences
import ir.norvizo.databinding.FragmentGarteRenEditBinding
import ir.norvizo.playerImplementation.util.MusicPlayerRemote

import org.koin.android.ext.android.inject

class GarteRenFragment() :
    BaseFragment<FragmentGarteRenEditBinding, GarteRenViewModel>() {

    override fun getLayoutId() = R.layout.fragment_nava_detail_edit
    private val navArgs: GarteRenFragmentArgs by navArgs()

    val sharedPreferences: SharedPreferences by inject()

    private var navaId = ""
    override val viewModel by viewModels<GarteRenViewModel>()


    override fun onAttach(context: Context) {
        super.onAttach(context)

        // playOnLoad and personImage are set before getGarteRen is called, so they are already in
        // place when the load begins.
        viewModel.playOnLoad = navArgs.playAuto
        viewModel.personImage = navArgs.navaImage
        viewModel.getGarteRen(navArgs.navaId)
        navaId = navArgs.navaId
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The edit action is only for an admin (the token's admin flag, stored at login), as in
        // MilaZoFragment.
        if (sharedPreferences.preferences.getBoolean("isAdmin", false)) {
            binding.btnLogo.show()
        }

        viewModel.shareEvent.observe(viewLifecycleOwner) { GarteRenActionListener(this, 0).invoke(it) }
        binding.btnSaveChange.setOnClickListener(
            ActionClickListener(this, 9)
        )

        viewModel.garteRenState.observe(viewLifecycleOwner) { GarteRenActionListener(this, 1).invoke(it) }
    }

    /**
     * Visible when another item is playing and hidden when this item is playing. When nothing
     * plays, it is shown unless the screen was opened with playAuto, in which case it is left as
     * it is.
     */
    fun updatePlayButton() {
        if (MusicPlayerRemote.isPlaying) {
            if (MusicPlayerRemote.currentSong.id != navaId)
                binding.ibTitleName.visibility = View.VISIBLE
            else binding.ibTitleName.hide()

        } else if (!navArgs.playAuto) {
            binding.ibTitleName.show()
        }
    }

    override fun onResume() {
        super.onResume()
        updatePlayButton()
    }

    override fun onQueueChanged() {}
    override fun onMetaChanged() {}
    override fun onPlaybackStopped() {
        binding.ibTitleName.show()
    }

    override fun onServiceConnected() {}
    override fun onItemUpdated(id: String, value: Boolean) {}
}
