package ir.norvizo.app.ui.profile.notes.note

import androidx.fragment.app.viewModels
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.app.base.BaseViewModel

class NoteFragment : BaseFragment() {
    private val viewModel: NoteViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.note_fragment

    /**
     * Returns the lazily created viewModels() instance, so the base class and this field share one
     * object.
     */
    override fun createViewModel(): BaseViewModel {
        return viewModel
    }

}
