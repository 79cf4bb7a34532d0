/*
 * Hosts the notebook list screen, inflating its layout and, once attached, handing its view model
 * an action object that returns this fragment.
 */
package ir.norvizo.app.ui.noteBooks

import android.content.Context
import androidx.fragment.app.viewModels
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.databinding.NotebookFragmentBinding

class NotebookFragment : BaseFragment<NotebookFragmentBinding, NotebookViewModel>() {

    override val viewModel: NotebookViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.notebook_fragment

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The view model's playListAction is lateinit, so it has to be assigned here before
        // anything reads it.
        initPlayListAction()
    }

    private fun initPlayListAction() {
        viewModel.playListAction = object : NoteBookItemAction { override fun fragment() = this@NotebookFragment }
    }

}
