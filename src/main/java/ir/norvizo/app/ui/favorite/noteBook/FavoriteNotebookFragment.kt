/*
 * Shows the favorite notebooks for one id and reports back when the view model's favoriteResult
 * turns to success. The id travels through the arguments into the view model's playListId in
 * onAttach, before the view exists. onViewCreated then observes favoriteResult for the view's
 * lifetime. Success runs successCallBack, an error shows its message, and loading does nothing.
 */
package ir.norvizo.app.ui.favorite.noteBook

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Loading
import ir.norvizo.app.base.Success
import ir.norvizo.app.utils.extentions.showMessage
import ir.norvizo.databinding.FavoriteNoteBookFragmentBinding

/**
 * The empty default lets the framework recreate the fragment without passing anything to the
 * constructor.
 */
class FavoriteNotebookFragment(private val successCallBack:() -> Unit = {}) : BaseFragment<FavoriteNoteBookFragmentBinding,FavoriteNotebookViewModel>() {
    /** The id rides in the arguments, so a fragment that the framework restores keeps it; the callback does not. */
    constructor(playListId: String, successCallBack: () -> Unit) : this(successCallBack) {
        arguments = bundleOf("playListId" to playListId)
    }
    private val notebookViewModel: FavoriteNotebookViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.favorite_note_book_fragment
    override val viewModel: FavoriteNotebookViewModel get() = notebookViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws if the fragment was made without a playListId argument.
        notebookViewModel.playListId = requireArguments().getString("playListId")!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Because the observer is tied to viewLifecycleOwner, it is dropped when the view is
        // destroyed, so updates never reach a dead view.
        notebookViewModel.favoriteResult.observe(viewLifecycleOwner,::favoriteResult)

    }

    private fun favoriteResult(it: Any?){
        // Values of any other type fall through the when and are ignored.
        when (it) {
            is Success<*> -> {
                successCallBack()
            }
            is Error<*> -> {
                // A null message is shown as the text "null", since toString is called on a
                // nullable value.
                showMessage(requireContext(), it.error.message.toString())
            }
            is Loading<*> -> {
            }
        }
    }

}
