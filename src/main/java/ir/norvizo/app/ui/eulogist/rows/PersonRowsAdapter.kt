/*
 * Renders one vertical entry per HomeItemRows: a title, a "more" area, and a horizontal child list
 * backed by EulogistHorizontalAdapter that snaps to its start edge. Each bind first applies
 * default colors and hides the background views. A row with imageBackground then gets its parsed
 * custom colors, a fixed taller height, and a background image. That image slides and fades
 * through a scroll listener. The listener is stored on the view holder, so a later bind of a
 * recycled holder can detach it before adding a new one. Clicks on the category header go to
 * AdapterClickListener with kind 3.
 */
package ir.norvizo.app.ui.eulogist.rows

import android.content.res.Resources
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import ir.norvizo.R
import ir.norvizo.app.base.BaseViewHolder
import app.koin.setup.AdapterClickListener
import ir.norvizo.app.ui.dynamicAdapter.EulogistHorizontalAdapter
import ir.norvizo.app.utils.extentions.setImageWithGlide
import ir.norvizo.app.utils.hideView
import ir.norvizo.app.utils.showView
import ir.norvizo.databinding.ItemPackageSliderBinding
import ir.norvizo.domain.model.HomeItemRows
import ir.norvizo.domain.model.NavaItem
import kotlin.math.abs

class PersonRowsAdapter(
        private val modelItems: List<HomeItemRows<NavaItem>>,
        val itemClickListener: OnPersonRowItemClickListener
) : RecyclerView.Adapter<PersonRowsAdapter.ViewHolderPackageSlider>() {

    /**
     * Uses whole-screen metrics, not the list's own width; widthPixels drives the scroll offset.
     */
    private val displayMetrics = Resources.getSystem().displayMetrics

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderPackageSlider {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding: ItemPackageSliderBinding = DataBindingUtil.inflate(
                layoutInflater,
                R.layout.item_package_slider, parent, false
        )
        return ViewHolderPackageSlider(binding.root)
    }

    override fun onBindViewHolder(packageSliderHolder: ViewHolderPackageSlider, position: Int) {
        // Reads the item by bindingAdapterPosition, while the bound position is what goes to the
        // child adapter and the click listener.
        val item = modelItems[packageSliderHolder.bindingAdapterPosition]
        val binding = packageSliderHolder.binding
        val context = packageSliderHolder.itemView.context
        binding.categoryNameText.text = item.name
        binding.moreLayout.showView()
        // The list, colors and background setup run only for non-null children. The title,
        // more-layout visibility and header click are set either way.
        item.children?.let {
            // The second argument is true only for rows with a background image. The position is
            // passed so child clicks can report which row they came from.
            val adapter = EulogistHorizontalAdapter(
                    item.children, item.imageBackground != null,
                    itemClickListener, position, null, item.sort, item.order, item.slug
            )
            val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            binding.packageList.adapter = adapter
            binding.packageList.layoutManager = layoutManager
            GravitySnapHelper(GravityCompat.START).attachToRecyclerView(binding.packageList)
            binding.categoryNameText.setTextColor(ContextCompat.getColor(context, R.color.c515151_d8d8d8))
            // showView at the top resets visibility on each bind, so only rows without a slug lose
            // the "more" area.
            if (item.slug == null) binding.moreLayout.visibility = View.GONE
            binding.moreText.setTextColor(ContextCompat.getColor(context, R.color.cCBCBCB))
            binding.mainListLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
            binding.rootLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.layout_background))
            binding.arrowImage.setColorFilter(ContextCompat.getColor(context, R.color.cCBCBCB))
            // Detaches the listener left by an earlier bind of this recycled holder, so at most
            // one effect listener drives the list.
            packageSliderHolder.scrollListener?.let { binding.packageList.removeOnScrollListener(it) }
            packageSliderHolder.scrollListener = null
            // The background views are hidden by default and shown again only for rows that have
            // an image.
            binding.backgroundImage.hideView()
            binding.backgroundAlphaView.hideView()
            item.imageBackground?.let {
                binding.backgroundImage.showView()
                binding.backgroundAlphaView.showView()
                binding.backgroundImage.setImageWithGlide(item.imageBackground, 400)
                // The factor is densityDpi / 160f: at 480 dpi it is 3 and the height is 750 px,
                // and at 420 dpi it is 2.625 and the height is 656 px.
                binding.rootLayout.layoutParams.height =
                        (250f * (context.resources.displayMetrics.densityDpi / 160f)).toInt()
                // set Custom Colors
                binding.backgroundAlphaView.setBackgroundColor(Color.parseColor(item.backColor))
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
                // Rows with an image therefore need valid backColor and textColor.
                binding.arrowImage.setColorFilter(Color.parseColor(item.textColor))
                binding.rootLayout.setBackgroundColor(Color.parseColor(item.backColor))
                binding.mainListLayout.setBackgroundColor(Color.parseColor(item.backColor))
                binding.categoryNameText.setTextColor(Color.parseColor(item.textColor))
                binding.moreText.setTextColor(Color.parseColor(item.textColor))
                // Slide and fade the background image while the first item scrolls away
                val scrollListener = object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // The effect runs only while the first visible item is item 0. Its view
                        // must be non-null, or the !! throws.
                        if (layoutManager.findFirstVisibleItemPosition() == 0) {
                            val viewItem = layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition())
                            // Example: width 1080, so width/6 is 180. If item 0's right edge is
                            // 900, off is 360 and translationX is 54. If the right edge is 1440,
                            // off is -180 and translationX is -27.
                            val off = (displayMetrics.widthPixels - viewItem!!.right) + (displayMetrics.widthPixels / 6)
                            binding.backgroundImage.translationX = (off * 0.15).toFloat()
                            if (off <= 0) {
                                // Continuing the example with an item width of 600, the divisor is
                                // 480 and progress is 0.375. The image alpha becomes 0.625 and the
                                // overlay alpha becomes -0.325.
                                val progress = abs(off) / (viewItem.width * 0.8f)
                                binding.backgroundImage.alpha = 1 - progress
                                binding.backgroundAlphaView.alpha = (progress - 0.7).toFloat()
                            }
                        }
                    }
                }
                packageSliderHolder.scrollListener = scrollListener
                binding.packageList.addOnScrollListener(scrollListener)
            }
        }
        // The header click goes to AdapterClickListener with this adapter, the row position, kind
        // 3 and the holder.
        binding.categoryLayout.setOnClickListener(AdapterClickListener(this, position, 3, packageSliderHolder))
    }

    override fun getItemCount(): Int = modelItems.size

    /**
     * Keeps the current scroll listener so the next bind can remove it.
     */
    class ViewHolderPackageSlider(view: View) : BaseViewHolder<ItemPackageSliderBinding>(view) {
        var scrollListener: RecyclerView.OnScrollListener? = null
    }
}
