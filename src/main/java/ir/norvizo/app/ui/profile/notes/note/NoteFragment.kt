/*
 * Hosts the note screen by pairing NoteFragmentBinding with a NoteViewModel obtained through
 * viewModels() and inflating R.layout.note_fragment.
 */
package ir.norvizo.app.ui.profile.notes.note

import androidx.fragment.app.viewModels
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.databinding.NoteFragmentBinding

class NoteFragment : BaseFragment<NoteFragmentBinding, NoteViewModel>() {
    override val viewModel: NoteViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.note_fragment
}
