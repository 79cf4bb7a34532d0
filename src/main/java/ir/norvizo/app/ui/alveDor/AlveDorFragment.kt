/*
 * A full-screen dialog that shows text passed in through navigation arguments. Each time it
 * starts, it asks AlveDorViewModel to load data for the passed id and records a visit log for that
 * same id.
 */
package ir.norvizo.app.ui.alveDor

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import ir.norvizo.R
import ir.norvizo.app.base.BaseDialog
import ir.norvizo.data.database.model.LogEntity
import ir.norvizo.data.networking.requestModel.LogChildModel
import ir.norvizo.databinding.FragmentAlveDorBinding

class AlveDorFragment : BaseDialog<FragmentAlveDorBinding, AlveDorViewModel>() {

    private val navArgs by navArgs<AlveDorFragmentArgs>()
    private val viewModel by viewModels<AlveDorViewModel>()

    override fun getLayoutRes() = R.layout.fragment_nava_lyrics

    /**
     * onStart runs every time the dialog becomes visible, so the request and the log entry are
     * repeated on each start. They do not run only once per fragment.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
        viewModel.observedText.set(navArgs.lyrics)

        val postID = navArgs.navaId
        viewModel.getGarteRen(postID)
        // The log's "nava_id" child carries the same postID that was just sent to getGarteRen.
        viewModel.addLog(LogEntity(0, "nava_visited", listOf(LogChildModel("nava_id", postID))))
        // Only content arguments switch the text to start gravity; otherwise the layout's own
        // gravity stays.
        if (navArgs.isContent) {
            binding.lyricsText.let {
                it.gravity = Gravity.START
            }
        }
    }

    override fun getViewModel() = viewModel

    companion object
}
