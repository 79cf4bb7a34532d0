package ir.norvizo.app.utils

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Centralized helper for Firebase Analytics events.
 */
object FirebaseEventAnalytics {

    /**
     * Logs the standard SHARE event with only the item id and content type parameters.
     */
    fun logShareEvent(context: Context, contentId: String, contentType: String) {
        val bundle = Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_ID, contentId)
            putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType)
        }
        // The application context is used so that an Activity passed in is not held by the
        // analytics singleton.
        FirebaseAnalytics.getInstance(context.applicationContext)
            .logEvent(FirebaseAnalytics.Event.SHARE, bundle)
    }
}
