/*
 * Helps the web bridge in both directions. It parses JSON text from a page into a map, and it
 * calls a named JavaScript function in a WebView with a string argument.
 */
package ir.dorravo.analytics.script

import android.webkit.WebView
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.json.JSONObject

internal object WebScriptHelper {

    /**
     * Built on first use and reused for every later parse.
     */
    private val moshi by lazy {
        Moshi.Builder()
            .build()
    }

    /**
     * Uses Moshi's built-in map and Object adapters, so JSON numbers come back as Double.
     * Malformed text throws instead of returning null.
     */
    fun parseJson(json: String): Map<String, Any>? {
        return moshi
            .adapter<Map<String, Any>>(
                Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
                Util.NO_ANNOTATIONS,
                null
            )
            .fromJson(json)
    }

    fun callWebFunction(
        webView: WebView?,
        commandName: String,
        value: String,
    ) {
        // A missing WebView makes the call do nothing.
        if (webView == null) return

        // Posting runs the script on the WebView's own thread, even when the caller is on another
        // thread.
        webView.post { executeJavascript(commandName, value, webView) }
    }

    fun executeJavascript(
        commandName: String,
        value: String,
        webView: WebView,
    ) {
        // The value is passed as an escaped string literal
        webView.loadUrl("javascript:$commandName(${JSONObject.quote(value)});")
    }
}
