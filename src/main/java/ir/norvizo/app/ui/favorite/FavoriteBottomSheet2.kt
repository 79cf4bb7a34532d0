/*
 * Shows a bottom sheet that pages between favorite lists for one content id. The id is read from
 * the fragment arguments and handed to the FavoriteItems pager adapter, and a TabLayoutMediator
 * links the tab strip to that pager. The dialog is forced fully expanded whenever it starts.
 */
package ir.norvizo.app.ui.favorite

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayoutMediator
import ir.norvizo.R
import ir.norvizo.app.base.BaseBottomSheet
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.databinding.FavoriteBottomSheetBinding

class FavoriteBottomSheet2(): BaseBottomSheet<FavoriteBottomSheetBinding, FavoriteViewModel>() {
    /** The id rides in the arguments, so a sheet that the framework restores keeps it. */
    constructor(contentId: String) : this() {
        arguments = bundleOf("contentId" to contentId)
    }
    /**
     * Read on each access; it throws if the sheet was built with the empty constructor and no
     * arguments were set, so the id must be present before the view is created.
     */
    private val contentId: String get() = requireArguments().getString("contentId")!!
    private val viewModelLazy: FavoriteViewModel by viewModels()
    /**
     * Being a fixed true value, it gives the pager two pages: playlists at position 0 and
     * notebooks at 1.
     */
    val showPlaylists: Boolean = true
    override fun getLayoutId(): Int = R.layout.favorite_bottom_sheet

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun createViewModel(): BaseViewModel = viewModelLazy

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }


    override fun onStart() {
        // Skipping the collapsed state means a drag down dismisses the sheet instead of stopping
        // at peek height.
        super.onStart()
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        (dialog as BottomSheetDialog).behavior.skipCollapsed = true
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.pager.adapter = FavoriteItems(childFragmentManager, lifecycle,contentId,showPlaylists) {

        }

        // Attaching keeps tab selection and pager position in step, and the tab count follows the
        // adapter's getItemCount.
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
        }.attach()


    }


}
