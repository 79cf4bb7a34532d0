/*
 * Shows the subject picker as a bottom sheet. Its view model is scoped to this fragment and passed
 * to the base class through createViewModel.
 */
package ir.norvizo.app.ui.poem_style.style.subject

import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ir.norvizo.R
import ir.norvizo.app.base.BaseBottomSheet
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.databinding.StyleSubjectFragmentBinding

class StyleSubjectFragment : BaseBottomSheet<StyleSubjectFragmentBinding, StyleSubjectViewModel>() {

    private val subjectViewModel by viewModels<StyleSubjectViewModel>()

    override fun createViewModel(): BaseViewModel {
        return subjectViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.style_subject_fragment
    }

    override fun onStart() {
        super.onStart()
        (dialog as BottomSheetDialog).behavior.run {
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
        }
    }
}
