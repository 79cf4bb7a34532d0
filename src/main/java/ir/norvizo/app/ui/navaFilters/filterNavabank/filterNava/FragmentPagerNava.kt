package ir.norvizo.app.ui.navaFilters.filterNavabank.filterNava

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import ir.norvizo.app.ui.navaFilters.SharedViewModel
import ir.norvizo.app.ui.navaFilters.filterNavabank.meetingSeries.MeetingSeriesFragment
import ir.norvizo.app.ui.navaBank.filterNavabank.garraNor.GarraNorFragment
import ir.norvizo.domain.model.Style

class FragmentPagerNava(
    manager: FragmentManager,
    lifecycleOwner: Lifecycle,
    val styles: List<Style>,
    val sharedViewModel: SharedViewModel,
    private val pager: ViewPager2,
    val filterKey: String?
) : FragmentStateAdapter(
    manager,
    lifecycleOwner
) {
    init {

        // Inserts "1" at each style's index, shifting any entries already there. The !! throws if
        // no search event value is set.
        styles.forEachIndexed { index, evteZo ->

            sharedViewModel.searchEvent.value?.peekContent()?.pageNumbers!!.add(index, "1")
        }

    }


    override fun getItemCount(): Int {
        return styles.size
    }

    override fun createFragment(position: Int): Fragment {

        // Meeting-series pages are picked by this fixed id first, then by trimmed name. Every
        // other style becomes a GarraNorFragment with its position.
        return if (styles[position].id == "6381d056979eb189e60cb6e3") {
            MeetingSeriesFragment(pager, filterKey, sharedViewModel)
        } else {

            if (styles[position].name?.trim() == "سلسله جلسات") {
                MeetingSeriesFragment(pager, filterKey, sharedViewModel)
            }else {
                GarraNorFragment(styles[position].id, pager, filterKey ,position, sharedViewModel)
            }
        }


    }

    /**
     * Provide a new id for each item in the adapter
     */
    override fun getItemId(position: Int): Long {
        // Ids are plain positions, so containsItemId reads styles at the same index.
        return position.toLong()
    }

    /**
     * Reports whether the style at the given item id is still present in the adapter
     */
    override fun containsItem(itemId: Long): Boolean {

        // Returns true for any id in 0 until styles.size, because that style matches itself. Past
        // the end, indexing throws IndexOutOfBoundsException.
        if (styles.isEmpty())
            return false
        styles.forEach {
            if (styles[itemId.toInt()].id == it.id)
                return true
        }

        return false
    }
}
