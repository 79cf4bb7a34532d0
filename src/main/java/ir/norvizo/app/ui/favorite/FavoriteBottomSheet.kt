/*
 * Shows favorites in a fully expanded bottom sheet, with a pager and tabs built from the
 * navigation arguments contentId and isNava. FavoriteItems gets a callback. For "SC" or "AV" it
 * stores that key under "forNavi" in the current back stack entry's saved state handle and
 * navigates up. Any other key is ignored.
 */
package ir.norvizo.app.ui.favorite

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayoutMediator
import ir.norvizo.R
import androidx.navigation.fragment.findNavController
import ir.norvizo.app.base.BaseBottomSheet
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.databinding.FavoriteBottomSheetBinding
import kotlinx.coroutines.launch

class FavoriteBottomSheet : BaseBottomSheet<FavoriteBottomSheetBinding, FavoriteViewModel>() {
    override fun getLayoutId(): Int = R.layout.favorite_bottom_sheet
    /**
     * The view model is created lazily and handed to the base class through createViewModel.
     */
    private val viewModelLazy: FavoriteViewModel by viewModels()
    override fun createViewModel(): BaseViewModel = viewModelLazy
    /**
     * Read from the navigation arguments on first access, which throws if the fragment has no
     * arguments.
     */
    val navArgs: FavoriteBottomSheetArgs by navArgs()

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme


    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onStart() {
        super.onStart()
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        (dialog as BottomSheetDialog).behavior.skipCollapsed = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.pager.adapter = FavoriteItems(childFragmentManager, lifecycle, navArgs.contentId, navArgs.isNava) {
            // Launched on the view lifecycle scope, so pending work is cancelled when the view is
            // destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                when (it) {
                    "SC" -> {
                        // The handle is written before navigateUp, while this entry is still
                        // current.
                        findNavController().currentBackStackEntry?.savedStateHandle?.set(
                            "forNavi",
                            "SC"
                        )
                        findNavController().navigateUp()
                    }
                    "AV" -> {
                        findNavController().currentBackStackEntry?.savedStateHandle?.set(
                            "forNavi",
                            "AV"
                        )
                        findNavController().navigateUp()
                    }
                }
            }
        }

        // Must run after the adapter is set, since attach throws on a pager without an adapter.
        // Each tab's label comes from setTabItemTitles.
        TabLayoutMediator(binding.tabLayout, binding.pager,
            { tab, p ->
                tab.text = setTabItemTitles(p)
            }).attach()
    }

    /** Page 0 holds the playlists and page 1 the notebooks, as FavoriteItems orders them. */
    private fun setTabItemTitles(position: Int): String = getString(if (position == 0) R.string.play_list else R.string.NoteBooks)
}
