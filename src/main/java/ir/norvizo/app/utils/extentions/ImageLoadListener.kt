/*
 * Adapts two plain callbacks to Glide's RequestListener so callers learn whether a drawable load
 * failed or succeeded.
 */
package ir.norvizo.app.utils.extentions

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

internal class ImageLoadListener(private val onFailure:()->Unit, private val onSuccess:()->Unit) :
    RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable?>?,
        isFirstResource: Boolean
    ): Boolean {
        // The exception is not passed on; the caller only learns that loading failed.
        onFailure.invoke()
        // Returning false lets Glide go on with its normal error handling for the target.
        return false
    }

    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable?>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        onSuccess.invoke()
        // False leaves Glide to put the drawable into the target as usual.
        return false
    }

}
