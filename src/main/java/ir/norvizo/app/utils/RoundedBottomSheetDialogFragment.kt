package ir.norvizo.app.utils

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ir.norvizo.R

/**
 * A bottom sheet in the app's sheet theme: transparent window, so the sheet's own rounded
 * background shows.
 */
open class RoundedBottomSheetDialogFragment : BottomSheetDialogFragment() {
    override fun getTheme(): Int = R.style.BottomSheetDialogTheme
}
