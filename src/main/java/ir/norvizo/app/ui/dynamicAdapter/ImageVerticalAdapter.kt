/*
 * Binds SliderModel items into image cells whose size is computed from the full screen width. The
 * size depends on imageType and, for banners, on each item's type. onBindViewHolder first attaches
 * a default click handler. Then one branch of the imageType switch loads the rounded image, writes
 * width and height into the image view's layout params and requests focus. Only the
 * "images-in-banner" branch also sets the title text and swaps the click handler.
 */
package ir.norvizo.app.ui.dynamicAdapter

import app.koin.setup.AdapterClickListener
import click.ActionClickListener
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import ir.norvizo.R
import ir.norvizo.app.base.BaseViewHolder
import ir.norvizo.app.ui.home.HomeItemClickListener
import ir.norvizo.app.utils.enableMarquee
import ir.norvizo.app.utils.extentions.loadImage
import ir.norvizo.databinding.ItemImageSliderBinding
import ir.norvizo.domain.model.SliderModel

class ImageVerticalAdapter(
    val items: List<SliderModel>,
    private val imageType: String,
    listType: String,
    private val shouldSetMargin: Boolean,
    val clickListener: HomeItemClickListener?,
) : RecyclerView.Adapter<ImageVerticalAdapter.PackageSliderViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: PackageSliderViewHolder, position: Int) {
        with(holder) {

            // Corner radius in pixels from resources; toInt below truncates any fraction.
            val cornerRadius = itemView.resources.getDimension(R.dimen.img_corner_radius_glide)
            // System display metrics give the whole screen width, not the width of the parent
            // list; every size below is a fraction of it, computed with integer division.
            val displayMetrics = Resources.getSystem().displayMetrics
            val imageView = binding.imageView
            val titleText = binding.titleText
            // Same view as imageView; layoutParams is that view's params object, and each branch
            // mutates it in place.
            val packageImg = binding.imageView
            val layoutParams = imageView.layoutParams

            val item = items[position]
            // Default click handler for every branch; the banner branch replaces it.
            holder.itemView.setOnClickListener(ActionClickListener(item, 5))

            when (imageType) {
                "images-in-banner" -> {
                    titleText.text = item.title
                    titleText.enableMarquee()
                    holder.itemView.setOnClickListener(
                        AdapterClickListener(this@ImageVerticalAdapter, item, position, 13)
                    )

                    // Item types not matched here load no image and leave the image and its params
                    // as the recycled view last had them.
                    when (item.type) {
                        "5*4" -> {
                            packageImg.loadImage(
                                url = item.image,
                                scale = 400,
                                radius = cornerRadius.toInt(),
                            )
                            // Width is a third of the screen and height is 1.25 times that: on a
                            // 1080 px screen, 360 by 450.
                            layoutParams.width = displayMetrics.widthPixels / 3
                            layoutParams.height = (layoutParams.width * 1.25).toInt()
                            packageImg.requestFocus()
                        }
                        "1*1" -> {
                            packageImg.loadImage(
                                url = item.image,
                                scale = 400,
                                radius = cornerRadius.toInt(),
                            )
                            // Square at half the screen width, 540 by 540 on a 1080 px screen.
                            layoutParams.width = displayMetrics.widthPixels / 2
                            layoutParams.height = layoutParams.width
                            packageImg.requestFocus()
                        }
                        "16*9" -> {
                            packageImg.loadImage(
                                url = item.image,
                                scale = 400,
                                radius = cornerRadius.toInt(),
                            )
                            layoutParams.width = displayMetrics.widthPixels / 3
                            // Height is 1.77 times the width: a width of 360 gives 637 after
                            // truncation on a 1080 px screen.
                            layoutParams.height = (layoutParams.width * 1.77).toInt()
                            packageImg.requestFocus()
                        }
                    }
                }
                "slider-24x13" -> {
                    packageImg.loadImage(
                        url = item.image,
                        scale = 400,
                        radius = cornerRadius.toInt(),
                    )
                    // Half the screen wide and half that high: 540 by 270 on a 1080 px screen.
                    layoutParams.width = displayMetrics.widthPixels / 2
                    layoutParams.height = layoutParams.width / 2
                    packageImg.requestFocus()
                }
                "slider-1x1" -> {
                    when (shouldSetMargin) {
                        true -> {
                            // Subtracts a thirtieth of the screen from half of it: 1080 px gives
                            // 540 - 36 = 504, used for both sides.
                            val containerWidth =
                                displayMetrics.widthPixels / 2 - (displayMetrics.widthPixels / 30)
                            layoutParams.width = containerWidth
                            layoutParams.height = layoutParams.width
                        }
                        false -> {
                            layoutParams.width = displayMetrics.widthPixels / 2
                            layoutParams.height = layoutParams.width
                        }
                    }
                    packageImg.loadImage(
                        url = item.image,
                        scale = 400,
                        radius = cornerRadius.toInt(),
                    )
                    packageImg.requestFocus()
                }
                "slider-133x216" -> {
                    packageImg.loadImage(
                        url = item.image,
                        scale = 400,
                        radius = cornerRadius.toInt(),
                    )
                    // A third of the screen wide and half of it high: 360 by 540 on a 1080 px
                    // screen.
                    layoutParams.width = displayMetrics.widthPixels / 3
                    layoutParams.height = (displayMetrics.widthPixels / 2)
                    packageImg.requestFocus()
                }
                else -> {
                    // Any other imageType gets a half-width square but loads no image.
                    layoutParams.width = displayMetrics.widthPixels / 2
                    layoutParams.height = layoutParams.width
                    packageImg.requestFocus()
                }
            }
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PackageSliderViewHolder {
        // Inflated through DataBindingUtil; only the root view is passed to the holder, which
        // exposes binding to onBindViewHolder.
        val binding: ItemImageSliderBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_image_slider,
            parent,
            false
        )
        return PackageSliderViewHolder(
            binding.root
        )
    }

    class PackageSliderViewHolder(itemView: View) :
        BaseViewHolder<ItemImageSliderBinding>(itemView)
}
