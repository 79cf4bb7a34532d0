/*
 * Holds helpers that open app store pages with a view intent; neither helper reports a failure to
 * start an activity.
 */
package ir.norvizo.app.ui.main

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import ir.norvizo.data.sharedPreferences.SharedPreferences

object StoresUtil {

    fun openStoreLink(context: Context, storeLink: String, packageName: String) {
        val linkUri = Uri.parse(storeLink)

        val gotoStore = Intent(Intent.ACTION_VIEW, linkUri)
        // Restricting the intent to packageName means only that app may handle the link; if no
        // matching activity exists, the ActivityNotFoundException is swallowed.
        gotoStore.setPackage(packageName)

        try {
            context.startActivity(gotoStore)
        } catch (e: ActivityNotFoundException) {
        }
    }

    fun rateOnMyket(context: Context, sharedPreferences: SharedPreferences) {

        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("myket://details?id=" + "ir.norvizo")
            context.startActivity(intent)
            // The rated flag is set only when startActivity returns without throwing, so a missing
            // store app leaves it unset.
            SharedPreferences.setBoolean(
                sharedPreferences,
                "hasRatedOnStore",
                true
            )
        } catch (ignored: Exception) {
        }
    }
}
