/*
 * Supplies a ViewPager2 with one GarraNorFragment per Style and gives each fragment its style id,
 * position, filter type, the pager and the shared view model. Building the adapter seeds one page
 * number per style into the shared request event, so that event must already hold content with a
 * non-null pageNumbers list.
 */
package ir.norvizo.app.ui.navaBank.filterNavabank.filterNava

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleRegistry
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import ir.norvizo.app.ui.navaBank.SharedViewModel
import ir.norvizo.app.ui.navaBank.filterNavabank.garraNor.GarraNorFragment
import ir.norvizo.domain.model.Style

class FragmentPagerNava(fm: FragmentManager, l: LifecycleRegistry, val styles: List<Style>, private val sharedViewModel:SharedViewModel,private val viewPager: ViewPager2,val filterType:String) :
    FragmentStateAdapter(fm, l) {
    init {
        // Inserts at each index in order, so for three styles "1" lands at 0, 1 and 2, ahead of
        // existing entries; a null event or content throws at !!.
        styles.forEachIndexed { index, style ->
            sharedViewModel.requestEvent.value?.content?.pageNumbers!!.add(index,"1")
        }
    }
    /**
     * Item ids equal positions, so for an in-range id the loop finds styles[position] itself and
     * returns true; an empty list returns false.
     */
    override fun containsItem(itemId: Long): Boolean {
        var result = false
        if (styles.isNotEmpty()) {
            for (item in styles) {
                val position = itemId.toInt()
                if (styles[position].id == item.id) {
                    result = true
                    break
                }
            }
        }
        return result
    }

    override fun createFragment(position: Int): Fragment {
        return GarraNorFragment(styleId = styles[position].id, viewPager = viewPager, filterType = filterType, adapterPos = position, sharedViewModel = sharedViewModel)
    }

    override fun getItemCount(): Int {
        return styles.size
    }

    override fun getItemId(position: Int): Long {
        // Position-based ids are what containsItem maps back to an index.
        return position.toLong()
    }
}
