/*
 * Shows, as a full-screen dialog, the comments for the sound id passed in navigation arguments.
 * When the fragment attaches, the id is copied into the view model and the comment request is
 * started. The layout id and view model are handed to the base dialog, and a back-press callback
 * closes the dialog.
 */
package ir.norvizo.app.ui.comments

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import ir.norvizo.R
import ir.norvizo.app.base.BaseDialog
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.databinding.CommentFragmentBinding

class CommentFragment : BaseDialog<CommentFragmentBinding, CommentViewModel>() {
    private val navArgs: CommentFragmentArgs by navArgs()
    override fun createViewModel(): BaseViewModel {
        return commentViewModel
    }


    override fun getLayoutId(): Int {
        return R.layout.comment_fragment
    }

    /**
     * The lazy delegate creates the view model on first access, here in onAttach, scoped to this
     * fragment.
     */
    private val commentViewModel: CommentViewModel by viewModels()
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Assigned before getComments so that call runs with this sound's id.
        commentViewModel.postId = navArgs.soundId
        commentViewModel.getComments()
    }

    override fun onResume() {
        super.onResume()
        // Transparent, full-screen dialog window
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view lifecycle, so the callback is removed when the dialog's view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            dismiss()
            dismissAllowingStateLoss()
        }
    }

}
