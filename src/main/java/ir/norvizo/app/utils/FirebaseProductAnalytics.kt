package ir.norvizo.app.utils

import android.content.Context
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Firebase Analytics events for the app's own actions (the stored logs).
 */
object FirebaseProductAnalytics {

    /** Logs an "app_action" event named by the log's record type. */
    fun logAppAction(context: Context, action: String) {
        FirebaseAnalytics.getInstance(context.applicationContext)
            .logEvent("app_action", bundleOf("action" to action))
    }
}
