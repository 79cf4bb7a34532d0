/*
 * Exposes analytics and user-profile calls to JavaScript in a WebView. Once a WebView is attached,
 * the page sees this object under a fixed name and calls its annotated methods directly. Each
 * method checks that a WebView is attached, converts its string or number arguments, and forwards
 * them to MetrixAnalytics or MetrixAnalytics.User. The user-id listener works in the other
 * direction: it calls a JavaScript function back through the attached WebView. unregister removes
 * the interface and detaches the WebView, after which every method returns without doing anything.
 */
package ir.dorravo.analytics.webbridge

import android.webkit.JavascriptInterface
import android.webkit.WebView
import ir.dorravo.analytics.MetrixAnalytics
import ir.dorravo.analytics.messaging.MessageChannel
import ir.dorravo.analytics.messaging.RevenueCurrency
import ir.dorravo.analytics.messaging.UserGender
import ir.dorravo.analytics.script.WebScriptHelper

public class MetrixBridgeInstance {

    public companion object {
        /**
         * This is the name the page's JavaScript uses to reach the bridge.
         */
        private const val JAVASCRIPT_INTERFACE_NAME = "MetrixAnalyticsBridge"
    }

    private var webView: WebView? = null

    public constructor()

    public constructor(webView: WebView) {
        setWebView(webView)
    }

    private var isInitialized = false
    /**
     * Every bridge method's guard uses this check, so calls go through exactly while a WebView is
     * attached.
     */
    private fun isInitialized() = webView != null

    public fun setWebView(webView: WebView) {
        this.webView = webView
        // Registers this object with the new WebView. The field is updated first, so the guards
        // pass as soon as the page can call in.
        webView.addJavascriptInterface(this, JAVASCRIPT_INTERFACE_NAME)
    }

    public fun unregister() {
        if (!isInitialized()) return
        // Removes the page-side name from the attached WebView, then detaches it so later calls
        // are ignored.
        webView!!.removeJavascriptInterface(JAVASCRIPT_INTERFACE_NAME)
        webView = null
        isInitialized = false
    }

    @JavascriptInterface
    fun newEvent(slug: String, attributesJson: String) {
        if (!isInitialized()) return
        // The attributes text is parsed as JSON; a JSON null is forwarded as a null map.
        MetrixAnalytics.newEvent(slug, WebScriptHelper.parseJson(attributesJson))
    }

    @JavascriptInterface
    fun newEventByName(name: String, attributesJson: String) {
        if (!isInitialized()) return
        MetrixAnalytics.newEventByName(name, WebScriptHelper.parseJson(attributesJson))
    }

    @JavascriptInterface
    fun newRevenueSimple(slug: String, revenue: Double) {
        if (!isInitialized()) return
        // Revenue arrives as a JavaScript number, which the bridge receives as a Double.
        MetrixAnalytics.newRevenue(slug, revenue)
    }

    @JavascriptInterface
    fun newRevenueCurrency(slug: String, revenue: Double, currency: String) {
        if (!isInitialized()) return
        // currency must exactly match a RevenueCurrency constant name; any other string throws
        // IllegalArgumentException from valueOf.
        MetrixAnalytics.newRevenue(slug, revenue, RevenueCurrency.valueOf(currency))
    }

    @JavascriptInterface
    fun newEvent(slug: String) {
        if (!isInitialized()) return
        MetrixAnalytics.newEvent(slug)
    }

    @JavascriptInterface
    fun newEventByName(name: String) {
        if (!isInitialized()) return
        MetrixAnalytics.newEventByName(name)
    }

    @JavascriptInterface
    fun newRevenueByNameSimple(name: String, revenue: Double) {
        if (!isInitialized()) return
        MetrixAnalytics.newRevenueByName(name, revenue)
    }

    @JavascriptInterface
    fun newRevenueByNameCurrency(name: String, revenue: Double, currency: String) {
        if (!isInitialized()) return
        MetrixAnalytics.newRevenueByName(name, revenue, RevenueCurrency.valueOf(currency))
    }

    @JavascriptInterface
    fun setUserIdListener(userIdCallbackName: String) {
        if (!isInitialized()) return
        // The callback reads webView when it fires, not when it was registered. After unregister,
        // callWebFunction receives null and does nothing.
        MetrixAnalytics.setUserIdListener { userId ->
            WebScriptHelper.callWebFunction(
                webView,
                userIdCallbackName,
                userId)
        }
    }

    @JavascriptInterface
    fun setUserCustomId(id: String) {
        if (!isInitialized()) return
        MetrixAnalytics.User.setUserCustomId(id)
    }

    @JavascriptInterface
    fun deleteUserCustomId() {
        if (!isInitialized()) return
        MetrixAnalytics.User.deleteUserCustomId()
    }

    @JavascriptInterface
    fun setUserAttributes(userAttributesJson: String) {
        if (!isInitialized()) return
        val parsedUserAttributes = WebScriptHelper.parseJson(userAttributesJson)
        // Each parsed key is set as a separate custom attribute. A null parse result sets nothing.
        parsedUserAttributes?.forEach { (key, value) ->
            MetrixAnalytics.User.setCustomAttribute(key, value)
        }
    }

    @JavascriptInterface
    fun setUserBirthday(birthdayTimestamp: Double) {
        if (!isInitialized()) return
        // The fractional part is truncated toward zero, so 1500000000000.9 becomes 1500000000000.
        MetrixAnalytics.User.setBirthday(birthdayTimestamp.toLong())
    }

    @JavascriptInterface
    fun setUserFcmToken(fcmToken: String) {
        if (!isInitialized()) return
        MetrixAnalytics.User.setFcmToken(fcmToken)
    }

    @JavascriptInterface
    fun setUserEmail(email: String) {
        if (!isInitialized()) return
        MetrixAnalytics.User.setEmail(email)
    }

    @JavascriptInterface
    fun setUserPhoneNumber(phoneNumber: String) {
        if (!isInitialized()) return
        MetrixAnalytics.User.setPhoneNumber(phoneNumber)
    }

    @JavascriptInterface
    fun setUserHashedEmail(hashedEmail: String) {
        if (!isInitialized()) return
        MetrixAnalytics.User.setHashedEmail(hashedEmail)
    }

    @JavascriptInterface
    fun setUserHashedPhoneNumber(hashedPhoneNumber: String) {
        if (!isInitialized()) return
        MetrixAnalytics.User.setHashedPhoneNumber(hashedPhoneNumber)
    }

    @JavascriptInterface
    fun setUserGender(gender: String) {
        if (!isInitialized()) return
        // gender must exactly match a UserGender constant name, or valueOf throws.
        MetrixAnalytics.User.setGender(UserGender.valueOf(gender))
    }

    @JavascriptInterface
    fun setUserFirstName(firstName: String) {
        if (!isInitialized()) return
        MetrixAnalytics.User.setFirstName(firstName)
    }

    @JavascriptInterface
    fun setUserLastName(lastName: String) {
        if (!isInitialized()) return
        MetrixAnalytics.User.setLastName(lastName)
    }

    @JavascriptInterface
    fun setUserLocality(locality: String) {
        if (!isInitialized()) return
        MetrixAnalytics.User.setLocality(locality)
    }

    @JavascriptInterface
    fun setUserCountry(country: String) {
        if (!isInitialized()) return
        MetrixAnalytics.User.setCountry(country)
    }

    @JavascriptInterface
    fun setUserCity(city: String) {
        if (!isInitialized()) return
        MetrixAnalytics.User.setCity(city)
    }

    @JavascriptInterface
    fun setUserRegion(region: String) {
        if (!isInitialized()) return
        MetrixAnalytics.User.setRegion(region)
    }

    @JavascriptInterface
    fun userChannelEnabled(channel: String) {
        if (!isInitialized()) return
        // channel must exactly match a MessageChannel constant name, or valueOf throws.
        MetrixAnalytics.User.channelEnabled(MessageChannel.valueOf(channel))
    }

    @JavascriptInterface
    fun userChannelDisabled(channel: String) {
        if (!isInitialized()) return
        // Uses the same name-to-enum conversion as userChannelEnabled.
        MetrixAnalytics.User.channelDisabled(MessageChannel.valueOf(channel))
    }

    @JavascriptInterface
    fun teardown() {
        // Clears only the flag. The WebView and its registered interface are left in place.
        isInitialized = false
    }
}
