/*
 * Shows a bottom sheet that inflates the select-favorite layout and adds no behaviour of its own,
 * so any logic comes from the rounded base dialog fragment.
 */
package ir.norvizo.app.ui.feature.favorite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ir.norvizo.R
import ir.norvizo.app.utils.RoundedBottomSheetDialogFragment

class SelectFavoriteBottomSheet: RoundedBottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.select_favorite_bottom_sheet, container, false)

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
