package ir.dorravo.attribution.webbridge

import android.webkit.WebView
import ir.dorravo.analytics.webbridge.MetrixBridgeInstance

/**
 * This is the object to get [MetrixBridgeInstance] instance, which can be used for
 * communication between the SDK and web view object.
 */
object MetrixAttributionBridge {
    /**
     * Read and written only under the object's lock; setWebView reaches it through
     * getDefaultInstance.
     */
    private var defaultInstance: MetrixBridgeInstance? = null

    /**
     * For getting Metrix bridge instance, creating it if it does not exist yet.
     */
    @JvmStatic
    @Synchronized
    fun getDefaultInstance(): MetrixBridgeInstance {
        if (defaultInstance == null) {
            defaultInstance = MetrixBridgeInstance()
        }
        return defaultInstance!!
    }

    /**
     * For getting Metrix bridge instance, creating it for the given web view if it
     * does not exist yet.
     */
    @JvmStatic
    @Synchronized
    fun registerAndGetInstance(view: WebView): MetrixBridgeInstance {
        // If an instance already exists, the given view is not applied to it.
        if (defaultInstance == null) {
            defaultInstance = MetrixBridgeInstance(view)
        }
        return defaultInstance!!
    }

    @JvmStatic
    fun setWebView(webView: WebView) {
        // Creates a view-less instance first if none exists, then attaches this view.
        MetrixAttributionBridge.getDefaultInstance().setWebView(webView)
    }

    /**
     * Unregisters previously registered instance.
     */
    @JvmStatic
    @Synchronized
    fun unregister() {
        defaultInstance?.unregister()
        // Cleared after unregistering, so the next getter call builds a new instance.
        defaultInstance = null
    }
}
