/*
 * Shows TalriLiaViewModel as a bottom sheet that opens fully expanded. Its layout is
 * style_creator_fragment. The view model comes from the fragment's viewModels delegate and is
 * handed to the base class through createViewModel.
 */
package ir.norvizo.app.ui.poem_style.style.talriLia

import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ir.norvizo.R
import ir.norvizo.app.base.BaseBottomSheet
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.databinding.TalriLiaFragmentBinding

class TalriLiaFragment : BaseBottomSheet<TalriLiaFragmentBinding,TalriLiaViewModel>() {
    private val talriLiaViewModel: TalriLiaViewModel by viewModels()
    override fun createViewModel(): BaseViewModel = talriLiaViewModel
    override fun getLayoutId(): Int = R.layout.style_creator_fragment


    /**
     * The dialog exists by onStart, so its behavior can be set here. skipCollapsed lets a downward
     * drag hide the sheet instead of stopping at the collapsed height.
     */
    override fun onStart() {
        super.onStart()
        (dialog as BottomSheetDialog).behavior.state =
            BottomSheetBehavior.STATE_EXPANDED
        (dialog as BottomSheetDialog).behavior.skipCollapsed =
            true
    }
}
