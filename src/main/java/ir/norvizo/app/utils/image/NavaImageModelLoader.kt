/*
 * Lets Glide load NavaImageModel values. OfflineMediaResolver first resolves each source; then
 * Glide's Uri loader takes Android asset paths and its GlideUrl loader takes everything else.
 * Factory obtains both delegate loaders from Glide's MultiModelLoaderFactory. The cache key is
 * built from the unresolved source and scale, and ForwardingFetcher passes each fetch call
 * straight to the delegate's fetcher.
 */
package ir.norvizo.app.utils.image

import android.net.Uri
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import ir.norvizo.App
import ir.norvizo.app.utils.OfflineMediaResolver
import java.io.InputStream

class NavaImageModelLoader(
    private val urlLoader: ModelLoader<GlideUrl, InputStream>,
    private val uriLoader: ModelLoader<Uri, InputStream>
) : ModelLoader<NavaImageModel, InputStream> {


    override fun handles(model: NavaImageModel): Boolean {
        // A blank source is not handled here, so Glide does not use this loader for it.
        return model.src.isNotBlank()
    }

    override fun buildLoadData(model: NavaImageModel, width: Int, height: Int, options: Options): ModelLoader.LoadData<InputStream>? {

        // Resolution runs on every buildLoadData call, using the App singleton as context.
        val resolvedSrc = OfflineMediaResolver.resolveImageUrl(App.getInstance(), model.src, model.scale)

        val delegateLoadData: ModelLoader.LoadData<InputStream> = when {
            // Asset paths are not network URLs, so they go through the Uri loader.
            resolvedSrc.startsWith("file:///android_asset/") -> {
                // If the delegate cannot build load data, this loader returns null as well.
                uriLoader.buildLoadData(Uri.parse(resolvedSrc), width, height, options) ?: return null
            }

            else -> {
                val url = GlideUrl(resolvedSrc)
                urlLoader.buildLoadData(url, width, height, options) ?: return null
            }
        }

        // Source " a.jpg " with scale 2 gives "nava-image:a.jpg:2", and a null scale gives
        // "nava-image:a.jpg:null"; cache entries therefore follow the model, not the resolved
        // location.
        val key = ObjectKey("nava-image:${model.src.trim()}:${model.scale}")

        // Only the delegate's fetcher is kept; its own cache key is replaced by the one above.
        return ModelLoader.LoadData(key, ForwardingFetcher(delegateLoadData.fetcher))
    }

    class Factory : ModelLoaderFactory<NavaImageModel, InputStream> {
        override fun build(factory: MultiModelLoaderFactory): ModelLoader<NavaImageModel, InputStream> {

            // Both delegates come from Glide's registry, so they use whatever loaders are
            // registered for GlideUrl and Uri.
            val urlLoader = factory.build(GlideUrl::class.java, InputStream::class.java)
            val uriLoader = factory.build(Uri::class.java, InputStream::class.java)
            return NavaImageModelLoader(urlLoader, uriLoader)
        }

        // Nothing to release.
        override fun teardown() {
        }

    }

    /**
     * Passes every call through unchanged, so the data class and source reported to Glide are the
     * delegate's.
     */
    class ForwardingFetcher(private val delegate: DataFetcher<InputStream>) : DataFetcher<InputStream> {
        override fun getDataClass(): Class<InputStream> {
            return delegate.getDataClass()
        }

        override fun getDataSource(): DataSource {
            return delegate.getDataSource()
        }
        override fun cancel() {
            delegate.cancel()
        }

        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
            delegate.loadData(priority, callback)
        }

        override fun cleanup() {
            delegate.cleanup()
        }
    }
}
