/*
 * Shows a bottom sheet listing eulogists from PoetViewModel, with a search box that narrows the
 * list and rows that open a filtered screen. When the view model's eulogists LiveData emits, a new
 * PoetListAdapter is built from two copies of the list, and a PoetSearchWatcher on the search
 * field calls its filter on each edit. Tapping a row reads the name and id at that position from
 * the adapter's shown list and navigates through MainActivity's nav controller to elroVelFragment
 * with them as arguments.
 */
package ir.norvizo.app.ui.poem_style.poem.poet

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ir.norvizo.R
import ir.norvizo.app.base.BaseBottomSheet
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.databinding.PoetFragmentBinding
import ir.norvizo.domain.model.Eulogist

class PoetFragment : BaseBottomSheet<PoetFragmentBinding, PoetViewModel>(), PoetItemClickListener {

    override fun getLayoutId() = R.layout.poet_fragment

    private val poetViewModel by viewModels<PoetViewModel>()

    override fun createViewModel(): BaseViewModel = poetViewModel

    private var observing = false

    /**
     * Opens the sheet fully expanded, and skipCollapsed makes a downward drag hide it instead of
     * stopping at the peek height; the casts throw if the dialog is not a BottomSheetDialog.
     */
    override fun onStart() {
        super.onStart()
        (dialog as BottomSheetDialog).behavior.state =
            BottomSheetBehavior.STATE_EXPANDED

        (dialog as BottomSheetDialog).behavior.skipCollapsed = true
    }

    /**
     * The position indexes the currently shown, possibly filtered, list, so title and id belong to
     * the tapped row; every "poem" is removed from the id, so "poem12" becomes "12", and both
     * values are null if no adapter is set.
     */
    override fun onPoetItemClick(view: View, position: Int) {
        val bundle = Bundle()
        bundle.putString("filterType", "poem_poet_type")
        bundle.putString(
            "title",
            (binding.recyclerView.adapter as PoetListAdapter?)?.modelItems?.get(position)?.name
        )

        bundle.putString(
            "id",
            (binding.recyclerView.adapter as PoetListAdapter?)?.modelItems?.get(position)?.id?.replace("poem", "")
        )

        // The options are built only when a nav controller exists. Popping any elroVelFragment,
        // itself included, keeps just one filter screen on the back stack.
        val navOptions =
            (requireActivity() as MainActivity).navControllerLiveData?.value?.let {
                NavOptions.Builder()
                    .setPopUpTo(
                        R.id.elroVelFragment,
                        inclusive = true,
                        saveState = false
                    )
                    .build()
            }

        (requireActivity() as MainActivity).navControllerLiveData?.value?.navigate(
            R.id.elroVelFragment,
            bundle,
            navOptions
        )

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The flag is a field of the fragment, so at most one observer is registered per fragment
        // instance.
        if (!observing) {
            observing = true
            poetViewModel.eulogists.observe(viewLifecycleOwner) { eulogistsStateHandler(it) }
        }

    }

    /**
     * Runs on each emission; rows report taps back to this fragment through onPoetItemClick.
     */
    private fun eulogistsStateHandler(eulogists: List<Eulogist>) {
        // the shown list is filtered in place, so it needs its own copy next to the full list
        val adapter = PoetListAdapter(ArrayList(eulogists), ArrayList(eulogists), this)
        binding.recyclerView.adapter = adapter
        binding.searchEditText.addTextChangedListener(PoetSearchWatcher(adapter))
    }

}
