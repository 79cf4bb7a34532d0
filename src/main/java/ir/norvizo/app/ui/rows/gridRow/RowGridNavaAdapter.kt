/*
 * Shows a list of SliderModel items as two-column grid cards and can add one extra loading row at
 * the end. The fragment turns showLoading on before it asks for the next page, which makes
 * getItemCount report one more position than items holds. getItemViewType marks that position as
 * type 1, onCreateViewHolder inflates the loading layout for it, and onBindViewHolder skips it.
 * Every other row gets its image loaded, and its card is resized from the screen width based on
 * the model's type string.
 */
package ir.norvizo.app.ui.rows.gridRow

import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import ir.norvizo.R
import ir.norvizo.app.base.BaseViewHolder
import ir.norvizo.app.utils.extentions.loadImage
import ir.norvizo.databinding.ItemContentListBinding
import ir.norvizo.databinding.LoadingBinding
import ir.norvizo.domain.model.SliderModel

class RowGridNavaAdapter(val items: ArrayList<SliderModel>, listener: RowGridItemClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set this before calling notifyItemInserted(items.size), so that the count and the inserted
     * position match.
     */
    var showLoading = false
    private val loadingType = 1
    /**
     * These are the system display metrics, so widths come from the whole physical screen and not
     * from the RecyclerView's own width.
     */
    val displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics

    override fun getItemCount(): Int {
        return items.size + if (showLoading) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        // Any position at or past the end of items is the trailing loading row.
        if (position >= items.size) return loadingType
        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) != loadingType) {
            if (holder is SoundListViewHolder) {
                val model = items[position]
                val resources = holder.itemView.resources
                val binding = holder.binding

                val layoutParams = binding.contentLayout.layoutParams
                // Video stream items keep the card size from the layout, and so does any type not
                // listed below.
                if (model.type != "video_stream"){
                        // size the item from half the screen width and the image aspect ratio
                        when (model.type) {
                            "16*9" -> {
                                binding.contentImage.loadImage(model.image,400,resources.getDimension(R.dimen.img_corner_radius_glide).toInt())
                                // On a 1080 px wide screen this gives 540 - 50 = 490 px.
                                layoutParams.width = (displayMetrics.widthPixels / 2) - 50
                                // With 1080 px: (540 * 1.77).toInt() = 955, minus 50 = 905 px
                                // tall.
                                layoutParams.height = ((displayMetrics.widthPixels / 2) * 1.77).toInt()-50
                                binding.contentImage.requestFocus()
                            }
                            "5*4" -> {
                                binding.contentImage.loadImage(model.image,400,resources.getDimension(R.dimen.img_corner_radius_glide).toInt())
                                layoutParams.width = (displayMetrics.widthPixels / 2) - 50
                                // With 1080 px: 675 - 50 = 625 px tall.
                                layoutParams.height = ((displayMetrics.widthPixels / 2) * 1.25).toInt()-50
                                binding.contentImage.requestFocus()
                            }
                            "1*1" -> {
                                binding.contentImage.loadImage(model.image,400,resources.getDimension(R.dimen.img_corner_radius_glide).toInt())
                                layoutParams.width = (displayMetrics.widthPixels / 2) - 50
                                // The height copies the width after that width has been reduced by
                                // 50, so the card stays square.
                                layoutParams.height = layoutParams.width
                                binding.contentImage.requestFocus()
                            }
                        }
                }
                // This runs for every non-loading row, including video streams and unmatched
                // types.
                binding.contentImage.loadImage(model.image,400,resources.getDimension(R.dimen.img_corner_radius_glide).toInt())
                holder.itemView.setOnClickListener { }
            }
        }
    }

    /**
     * Both layouts are wrapped in this holder, so bind code checks the view type before it touches
     * the item binding.
     */
    class SoundListViewHolder(view: View) : BaseViewHolder<ItemContentListBinding>(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0){
            return SoundListViewHolder(DataBindingUtil.inflate<ItemContentListBinding>(LayoutInflater.from(parent.context), R.layout.item_content_list, parent, false).root)
        }
        /**
         * Any view type other than 0 gets the loading layout.
         */
        return SoundListViewHolder(DataBindingUtil.inflate<LoadingBinding>(LayoutInflater.from(parent.context), R.layout.loading, parent, false).root)
    }
}
