package app.ui.callbacks

import android.util.Log
import androidx.lifecycle.Observer
import app.media.player.StyleTabConfigurator
import com.google.android.material.tabs.TabLayoutMediator
import ir.norvizo.app.base.BaseDialog
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.app.base.Loading
import ir.norvizo.app.base.NoState
import ir.norvizo.app.ui.dynamicAdapter.HomeItemsAdapter
import ir.norvizo.app.ui.feature.connectionDialogs.LoadingDialog
import ir.norvizo.app.ui.navaFilters.filterNavabank.filterNava.FilteredNavaBankFragment
import ir.norvizo.app.ui.navaFilters.filterNavabank.filterNava.FragmentPagerNava
import ir.norvizo.app.ui.poem_style.poem.elroVel.ElroVelFragment
import ir.norvizo.app.ui.poem_style.style.StyleFragment
import ir.norvizo.app.utils.extentions.showMessage
import ir.norvizo.domain.base.Failure
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.Success
import ir.norvizo.domain.model.HomeItemRows
import ir.norvizo.domain.model.HomeModel
import ir.norvizo.domain.model.PaginationSearchModel

/**
 * Watches one value of a screen; kind says which: 12 the report send result of a dialog (a sent
 * report closes it, a failure shows its message), 24 the style list (its tabs, from the items
 * FilteredNavaBankViewModel copies it into), 15 the poems of ElroVelFragment (added to its list),
 * 28 the style page (its rows drawn), any other kind a loading state (a Loading state or true shows
 * the owner's loading dialog, anything else closes it; 15 and 28 too).
 * Without an owner (a view model's failure callback) the error is logged.
 */
class StateCallback(private val owner: Any?, private val kind: Int = 0) : Observer<Any?>, (Any?) -> Unit {
    constructor(kind: Int) : this(null, kind)

    /** The loading-state observer a screen registers for its meeting/series list. */
    val onMeetingSeriesState: Observer<Any?> get() = this

    override fun onChanged(value: Any?) = invoke(value)

    override fun invoke(value: Any?) {
        when {
            owner == null -> Log.w("StateCallback", "kind $kind: $value", (value as? HttpError)?.throwable ?: value as? Throwable)
            kind == 12 -> {
                val dialog = owner as BaseDialog<*, *>
                when (value) {
                    is Success<*> -> dialog.dismiss()
                    is Failure -> showMessage(dialog.requireContext(), value.httpError.throwable.message)
                }
            }
            kind == 24 -> if (value is ir.norvizo.app.base.Success<*>) showStyles(owner as FilteredNavaBankFragment)
            kind == 15 -> (owner as ElroVelFragment).let { fragment ->
                showLoading(fragment, value is Loading<*>)
                if (value is ir.norvizo.app.base.Success<*>) {
                    fragment.adapter?.addItems((value.data as PaginationSearchModel?)?.itemList)
                    // drawn once: a view made again for the back stack gets no second copy
                    fragment.viewModel.loadingState.value = NoState<Any>()
                }
            }
            kind == 28 -> (owner as StyleFragment).let { fragment ->
                showLoading(fragment, value is Loading<*>)
                // the style page's rows, as the home draws its page (StyleViewModel copies the page into styles)
                val page = fragment.viewModel.styles.value as HomeModel?
                if (value is ir.norvizo.app.base.Success<*> && page != null) {
                    fragment.adapter = HomeItemsAdapter(ArrayList(page.rows) as ArrayList<HomeItemRows<Any>>, "style", true, fragment.viewModel.itemHomeItemClickListener)
                    fragment.binding.recyclerView.adapter = fragment.adapter
                }
            }
            owner is BaseFragment<*, *> -> showLoading(owner, value is Loading<*> || value == true)
        }
    }

    /** The styles as tabs, once per screen: kind 27 has already put them in items, "همه" first. */
    private fun showStyles(fragment: FilteredNavaBankFragment) {
        val styles = fragment.viewModel.items.value
        if (styles.isNullOrEmpty()) return
        // the view kept for the back stack has its pager: its pages' new views are put back in it
        fragment.pagerNava?.let { return it.notifyDataSetChanged() }
        fragment.pagerNava = FragmentPagerNava(fragment.childFragmentManager, fragment.lifecycle, styles, fragment.sharedViewModel, fragment.binding.viewPager, fragment.viewModel.selectedStyle)
        fragment.binding.viewPager.adapter = fragment.pagerNava
        fragment.binding.viewPager.offscreenPageLimit = 1
        // the view is kept for the back stack: its pager must not restore the adapter it still holds
        fragment.binding.viewPager.isSaveEnabled = false
        TabLayoutMediator(fragment.binding.tabLayout, fragment.binding.viewPager, StyleTabConfigurator(2, styles)).attach()
    }

    private fun showLoading(fragment: BaseFragment<*, *>, loading: Boolean) {
        if (!loading) return BaseFragment.dismissDialog(fragment.loadingDialog)
        // a dialog already shown (its show may still be pending: it has its tag then) stays the owner's one
        if (fragment.loadingDialog?.tag != null || !fragment.isAdded || fragment.parentFragmentManager.isStateSaved) return
        fragment.loadingDialog = LoadingDialog { BaseFragment.dismissDialog(fragment.loadingDialog) }
        fragment.loadingDialog!!.show(fragment.parentFragmentManager, "loadingFragment")
    }
}
