/*
 * Supplies a ViewPager with two fixed pages, and each page is a two-column grid. Page 0 lists the
 * model's subjects and page 1 lists its persons. Each page's inflated view is also the key object
 * ViewPager tracks. That is why isViewFromObject compares the view with the key, and destroyItem
 * removes that same view from the container.
 */
package ir.norvizo.app.ui.studioItems

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import ir.norvizo.R
import ir.norvizo.domain.model.NavaStudioModel

class StudioItemsPagerAdapter(
    val context: Context,
    val navaStudioModel: NavaStudioModel?
) : PagerAdapter() {

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        (container).removeView(view as View)
    }

    /**
     * Two pages are always shown, even when the model or a list is null. Such a page stays an
     * empty list layout.
     */
    override fun getCount(): Int = 2

    override fun isViewFromObject(itemView: View, obj: Any): Boolean {
        return itemView == (obj)
    }

    /**
     * Position 0 gets the first title and every other position gets the second.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        if (position == 0) {
            return "\u0645\u0648\u0636\u0648\u0639"
        }
        return "\u0630\u0627\u06a9\u0631"
    }

    /**
     * The page is inflated without attaching, then added to the container by hand before it is
     * returned.
     */
    override fun instantiateItem(parent: ViewGroup, position: Int): Any {
        var itemView = LayoutInflater.from(context).inflate(
            R.layout.nava_studio_list_view,
            parent,
            false
        )
        if (position == 0) {
            if (navaStudioModel?.subjects != null) {
                val adapter =
                    SubjectChildListAdapter(navaStudioModel.subjects, navaStudioModel.styleId)
                val recyclerView =
                    itemView.findViewById<RecyclerView>(R.id.recyclerItems)
                recyclerView.layoutManager = GridLayoutManager(context, 2)
                recyclerView.adapter = adapter
            }
        } else {
            // Every position other than 0 is treated as the persons page.
            if (navaStudioModel?.persons != null) {
                val adapter =
                    GridEulogistAdapter(navaStudioModel.persons, navaStudioModel.styleId)
                val recyclerView =
                    itemView.findViewById<RecyclerView>(R.id.recyclerItems)
                recyclerView.layoutManager = GridLayoutManager(context, 2)
                recyclerView.adapter = adapter
            }
        }
        parent.addView(itemView)
        // The returned view is the key that isViewFromObject and destroyItem receive later.
        return itemView!!
    }
}
