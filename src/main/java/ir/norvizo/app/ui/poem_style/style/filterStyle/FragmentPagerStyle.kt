/*
 * Pages through a list of styles in a ViewPager2, one StyleListFragment per Style, using each list
 * position as that page's item id. While the adapter is being built, it writes a starting page
 * number for each style into the shared view model's current search request. That request must
 * therefore already hold a value whose pageNumbers list is not null, otherwise the !! throws.
 */
package ir.norvizo.app.ui.poem_style.style.filterStyle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import ir.norvizo.app.ui.poem_style.style.StyleSharedViewModel
import ir.norvizo.app.ui.poem_style.style.styleList.StyleListFragment
import ir.norvizo.domain.model.Style

class FragmentPagerStyle(
    fragmentManager: FragmentManager, lifecycleOwner: Lifecycle,
    val modelList: List<Style>,
    private val sharedViewModel: StyleSharedViewModel,
) : FragmentStateAdapter(fragmentManager, lifecycleOwner) {
    /**
     * add(index, …) inserts rather than replaces, so entries already in pageNumbers are shifted to
     * the right, not overwritten.
     */
    init {
        // every page starts at page number "1"
        modelList.forEachIndexed { index, _ ->
            sharedViewModel.searchRequest.value?.peekContent()?.pageNumbers!!.add(index, "1")
        }
    }

    /**
     * Because ids are positions, this looks up the style at that position in modelList.
     */
    override fun containsItem(itemId: Long): Boolean =
        modelList.any { it.id == modelList[itemId.toInt()].id }

    override fun createFragment(position: Int): Fragment {
        return StyleListFragment(modelList[position].id)
    }

    override fun getItemCount(): Int = modelList.size

    /**
     * Ids equal positions, so they match the same page only while modelList keeps its order and
     * size.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
