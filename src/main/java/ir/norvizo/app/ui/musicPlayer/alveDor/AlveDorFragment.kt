/*
 * Shows a full-screen, transparent dialog for one nava. On start it puts the title from the
 * navigation arguments into the view model, fetches the nava's detail through that view model and
 * records a visit log. It also aligns the text to the start when the arguments mark the item as
 * content.
 */
package ir.norvizo.app.ui.musicPlayer.alveDor

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import ir.norvizo.R
import ir.norvizo.app.base.BaseDialog
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.data.database.model.LogEntity
import ir.norvizo.data.networking.requestModel.LogChildModel
import ir.norvizo.databinding.FragmentAlveDorBinding

class AlveDorFragment : BaseDialog<FragmentAlveDorBinding, AlveDorViewModel>() {

    private val navArgs by navArgs<AlveDorFragmentArgs>()

    private val viewModelHolder by viewModels<AlveDorViewModel>()

    override fun createViewModel(): BaseViewModel {
        return viewModelHolder
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_nava_lyrics
    }

    /**
     * Runs each time the dialog becomes visible, so the fetch and the visit log repeat on every
     * start rather than once per creation.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        viewModelHolder.navaTitle.set(navArgs.lyrics)
        val id = navArgs.navaId
        // The fetch runs inside the base class's dialog wrapper. The no-internet and failure
        // callbacks here are empty, so on those outcomes dataState keeps whatever value it had
        // before.
        viewModelHolder.executeUseCaseWithDialog(
            fn = { viewModelHolder.getGarteRen(id) },
            onNoInternet = {},
            // The fetched detail feeds dataState, whose contentText and name the layout shows.
            onSuccess = { viewModelHolder.dataState.value = it.value },
            onFailure = {},
            checkConnection = false
        )
        // Records a nava_visited event that carries the nava id as its only key-value child.
        viewModelHolder.addLog(
            LogEntity(
                "nava_visited",
                0,
                listOf(
                    LogChildModel(
                        k = "nava_id",
                        v = id
                    )
                )
            )
        )
        // Only content-type text is aligned to the start; otherwise the gravity from the layout
        // stays.
        if(navArgs.isContent) binding.lyricsText.gravity = Gravity.START
    }

    companion object
}
