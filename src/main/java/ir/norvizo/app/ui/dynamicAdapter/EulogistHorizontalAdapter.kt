/*
 * Shows a horizontal row of NavaItem entries as image-and-name cells. When showHeader is on, one
 * invisible header cell comes first at position 0. The constructor filters the untyped input down
 * to NavaItem, and getItemViewType and onCreateViewHolder choose between the header layout and the
 * item layout. onBindViewHolder shifts the adapter position back by one when the header is on,
 * before it indexes items. Taps go to the optional listener with the item index, and each cell
 * scales in only the first time its position is reached.
 */
package ir.norvizo.app.ui.dynamicAdapter

import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ir.norvizo.R
import ir.norvizo.app.ui.eulogist.rows.OnPersonRowItemClickListener
import ir.norvizo.app.utils.extentions.setImageWithGlide
import ir.norvizo.data.sharedPreferences.SharedPreferences
import ir.norvizo.domain.model.NavaItem
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class EulogistHorizontalAdapter(
    modelItem: List<*>,
    private val showHeader: Boolean,
    val listener: OnPersonRowItemClickListener? = null,
    val imageSize: Int? = null,
    private val textColor: String? = null,
    val titleText: String?,
    val subtitleText: String?,
    val footerText: String?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), KoinComponent {
    /**
     * Injected lazily through Koin when first read.
     */
    val sharedPreferences: SharedPreferences by inject()

    /**
     * Keeps only the NavaItem elements of modelItem, in order, and logs how many were dropped; for
     * example, 5 inputs of which 2 are other types give 3 items and the message "Ignored 2
     * incompatible carousel items".
     */
    val items: ArrayList<NavaItem> = ArrayList<NavaItem>().apply {
        modelItem.forEach { if (it is NavaItem) add(it) }
        if (this.size != modelItem.size) {
            Log.e(
                EulogistHorizontalAdapter::class.java.name,
                "Ignored ${modelItem.size - this.size} incompatible carousel items"
            )
        }
    }

    override fun getItemCount(): Int {
        // The header, when shown, takes one extra slot, so 3 items give a count of 4.
        return if (showHeader) items.size + 1 else items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Item index for this position; with the header, position 1 maps to items[0]. Position 0
        // then gives -1, but that position is bound to an InvisibleItemViewHolder, which the when
        // below skips.
        val pos = if (showHeader) position - 1 else position

        when (holder) {
            is PackageSliderViewHolder -> {
                holder.titleView.apply {
                    // Resets the title to the default grey from resources, so the optional
                    // textColor override below starts from the same colour on every bind.
                    setTextColor(
                        ContextCompat.getColor(
                            holder.itemView.context,
                            R.color.c818181_txt
                        )
                    )
                }
                val item = items[pos]
                holder.imageView.setImageWithGlide(item.personImage, 200)
                holder.titleView.text = item.name
                // Color.parseColor throws IllegalArgumentException if textColor is not a colour
                // string it accepts.
                textColor?.let { holder.titleView.setTextColor(Color.parseColor(it)) }

                // Set on click listener
                holder.itemView.setOnClickListener {
                    // Passes the item index pos captured at bind time, not the adapter position.
                    listener?.onRowItemClick(pos, it, imageSize)
                }
            }
        }
        // scale in items the first time they are shown
        val itemView = holder.itemView
        // lastAnimatedPosition only grows, so only positions past the furthest one bound so far
        // animate; after binding 0 to 4, scrolling back to 2 shows no animation while 5 does. The
        // header at position 0 is included.
        if (position > lastAnimatedPosition) {
            // Scales from zero to full size around the view's centre, over the 250 ms set below.
            val animation: Animation = ScaleAnimation(
                0.0f, 1.0f, 0.0f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )
            animation.duration = 250
            itemView.startAnimation(animation)
            lastAnimatedPosition = position
        }
    }


    override fun getItemViewType(position: Int): Int {
        // Only position 0 with the header on uses the invisible type; every other position uses
        // type 0.
        if (showHeader && position == 0) return invisibleViewType
        return 0
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
            if (viewType == invisibleViewType) {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.viewholder_carousel_invisible_item,
                    parent, false
                )
                return InvisibleItemViewHolder(view)
            } else {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_dirge_sound, parent, false)
                // The lateinit views are filled in right after construction, before any bind reads
                // them.
                return PackageSliderViewHolder(view).apply {
                    imageView = view.findViewById(R.id.imgZaker)
                    titleView = view.findViewById(R.id.txtTitle)
                }
            }
    }

    /**
     * Highest adapter position animated so far; it starts at -1 so that position 0 animates on its
     * first bind.
     */
    private var lastAnimatedPosition = -1

    private val invisibleViewType = 100

    class InvisibleItemViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class PackageSliderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var imageView: AppCompatImageView
        lateinit var titleView: TextView
    }
}
