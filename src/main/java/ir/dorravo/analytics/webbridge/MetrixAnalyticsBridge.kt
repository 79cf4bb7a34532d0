/*
 * Holds one shared MetrixBridgeInstance. Callers get it, attach a WebView to it, or drop it.
 * Creation and reset are synchronized on this object, so concurrent callers share the same
 * instance.
 */
package ir.dorravo.analytics.webbridge

import android.webkit.WebView

public object MetrixAnalyticsBridge {
    private var defaultInstance: MetrixBridgeInstance? = null

    @JvmStatic
    @Synchronized
    public fun getDefaultInstance(): MetrixBridgeInstance {
        if (defaultInstance == null) {
            defaultInstance = MetrixBridgeInstance()
        }
        return defaultInstance!!
    }

    @JvmStatic
    @Synchronized
    @Suppress("UNUSED")
    public fun registerAndGetInstance(webView: WebView): MetrixBridgeInstance {
        if (defaultInstance == null) {
            defaultInstance = MetrixBridgeInstance(webView)
        } else {
            // An existing instance is reused and simply gets the new WebView attached.
            defaultInstance!!.setWebView(webView)
        }
        return defaultInstance!!
    }

    @JvmStatic
    public fun setWebView(webView: WebView) {
        // Creates the instance if needed, then attaches the WebView.
        getDefaultInstance().setWebView(webView)
    }

    @JvmStatic
    @Synchronized
    public fun unregister() {
        defaultInstance?.unregister()
        // After this, the next getter call creates a fresh instance.
        defaultInstance = null
    }
}
