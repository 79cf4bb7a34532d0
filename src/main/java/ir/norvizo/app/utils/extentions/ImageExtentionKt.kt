/*
 * Loads images into image views with Glide by wrapping the source string and scale in a
 * NavaImageModel, which the app's own model loader resolves and caches. Both functions cache all
 * data on disk.
 */
package ir.norvizo.app.utils.extentions

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import ir.norvizo.app.utils.image.NavaImageModel

/**
 * The callbacks reach Glide through ImageLoadListener; they fire once per request outcome.
 */
fun ImageView.setImageWithGlide(image: String?, scale: Int?, onFailure:()->Unit={}, onSuccess:()->Unit={}) {

    // A null or blank source returns before any request, so neither callback runs and the view
    // keeps its current image.
    if(image.isNullOrBlank()) return
    val model = NavaImageModel(src = image, scale = scale)
    Glide.with(context)
        .load(model)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .listener(ImageLoadListener(onFailure, onSuccess))
        .into(this)

}


/**
 * Scales the image with fitCenter and rounds its corners by radius pixels; no load callbacks are
 * attached.
 */
fun AppCompatImageView.loadImage(url: String?, scale: Int?, radius: Int) {

    if(url.isNullOrBlank()) return
    val model = NavaImageModel(src = url, scale = scale)
    Glide.with(context)
        .load(model)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .fitCenter()
        .apply(RequestOptions().transform(RoundedCorners(radius)))
        .into(this)

}
