/*
 * Supplies three no-argument actions for the main activity, chosen by action: a back press,
 * opening this app's page in the Bazaar store, or building a crash report whose result is
 * returned.
 */
package app.main

import android.content.Intent
import android.net.Uri
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.app.utils.CrashReportStore
import ir.norvizo.data.sharedPreferences.SharedPreferences

class MainActivityRateAction(
    val activity: MainActivity,
    val action: Int
) : () -> Any? {

    override fun invoke(): Any? {
        val activity = activity
        return when (action) {
            0 -> activity.onBackPressedDispatcher.onBackPressed()
            1 -> {
                val preferences = activity.appPreferences
                try {
                    val intent = Intent("android.intent.action.VIEW").apply {
                        data = Uri.parse("bazaar://details?id=ir.norvizo")
                        // Pinning the package makes the intent fail when that store is not
                        // installed. The failure is swallowed, and because the flag write follows
                        // startActivity inside the try, nothing is recorded in that case.
                        setPackage("com.farsitel.bazaar")
                    }
                    activity.startActivity(intent)
                    SharedPreferences.setBoolean(
                        preferences,
                        "hasRatedOnStore",
                        true
                    )
                } catch (exception: Exception) {
                }
                Unit
            }
            else -> CrashReportStore.buildCrashReport(activity)
        }
    }
}
