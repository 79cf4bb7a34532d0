/*
 * Shows a grid of Eulogist items, each with its studio image loaded with rounded corners.
 * onCreateViewHolder inflates the item layout through data binding and wraps its root view in a
 * holder. onBindViewHolder then loads the image for the item at that position and sets a click
 * listener that carries the item.
 */
package ir.norvizo.app.ui.studioItems

import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.click.ActionClickListener
import ir.norvizo.R
import ir.norvizo.app.base.BaseViewHolder
import ir.norvizo.app.utils.extentions.loadImage
import ir.norvizo.databinding.ItemEulogistsStudioBinding
import ir.norvizo.domain.model.Eulogist

class GridEulogistAdapter(
    val modelItems: List<Eulogist>,
    val styleId: String,
) :
    RecyclerView.Adapter<GridEulogistAdapter.GridEulogistViewHolder>() {
    private val displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics

    override fun getItemCount(): Int = modelItems.size

    override fun onBindViewHolder(holder: GridEulogistViewHolder, position: Int) {
        // Position is always in 0 until modelItems.size, because getItemCount reports that size.
        val model = modelItems[position]
        with(holder) {
            // Despite its name this is Resources, not a Context, and it is used only to read the
            // corner radius dimension.
            val context = itemView.resources
            // The radius dimension is a Float in pixels, and toInt truncates it, so 12.7 becomes
            // 12.
            binding.eulogistImage.loadImage(
                model.studioImage,
                200,
                context.getDimension(R.dimen.img_corner_radius_glide).toInt()
            )
            // A new listener is set on every bind, so a recycled row reports its current model and
            // not one it showed before.
            itemView.setOnClickListener(ActionClickListener(14, this@GridEulogistAdapter, model))
        }
    }

    /**
     * attachToRoot is false because RecyclerView adds the returned view to itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridEulogistViewHolder =
        GridEulogistViewHolder(
            DataBindingUtil.inflate<ItemEulogistsStudioBinding>(LayoutInflater.from(parent.context), R.layout.item_eulogists_studio, parent, false).root
        )


    class GridEulogistViewHolder(view: View) :
        BaseViewHolder<ItemEulogistsStudioBinding>(view)
}
