/*
 * Keeps a position-indexed list of the fragments the state pager adapter creates or restores, so
 * subclasses can reach live pages. destroyItem clears the slot, so a null entry means that page is
 * not held.
 */
package ir.norvizo.app.utils

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/** A FragmentStatePagerAdapter that keeps the pages it holds at each position in [fragments]. */
abstract class CustomFragmentStatePagerAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    val fragments = ArrayList<Fragment?>()

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position)
        // Pads with nulls until the index exists. For example, a first call for position 2 on an
        // empty list adds three nulls, then sets index 2.
        while (fragments.size <= position) fragments.add(null)
        fragments[position] = fragment as Fragment
        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        if (position < fragments.size) fragments[position] = null
        super.destroyItem(container, position, obj)
    }
}
