/*
 * Handles clicks on the main activity's menu and drawer entries, with action selecting the target:
 * the player panel, login, social media sheet, edit profile, FAQ, about, support, two store
 * ratings, app sharing and the store page. Most entries close the drawer before acting, and
 * navigation is skipped when no nav controller is held.
 */
package app.main

import android.content.Intent
import android.net.Uri
import android.view.View
import ir.norvizo.R
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.app.ui.main.StoresUtil
import ir.norvizo.app.utils.FirebaseEventAnalytics
import ir.norvizo.app.utils.appLink
import ir.norvizo.app.utils.storePackage
import ir.norvizo.app.utils.storeUrl
import ir.norvizo.data.sharedPreferences.SharedPreferences

class MainActivityMenuClickListener(
    val activity: MainActivity,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        val activity = activity
        when (action) {
            // Actions 0, 2 and 10 leave the drawer as it is.
            0 -> activity.expandPlayerPanel()
            1 -> {
                activity.closeDrawer()
                activity.navControllerLiveData?.value?.navigate(R.id.loginFragment, null, null)
            }
            2 -> activity.navControllerLiveData?.value?.navigate(R.id.socialMediaItemBottomSheet, null, null)
            3 -> {
                activity.closeDrawer()
                activity.navControllerLiveData?.value?.navigate(R.id.editProfileFragment, null, null)
            }
            4 -> {
                activity.closeDrawer()
                activity.navControllerLiveData?.value?.navigate(R.id.faqFragment, null, null)
            }
            5 -> {
                activity.closeDrawer()
                activity.navControllerLiveData?.value?.navigate(R.id.aboutUs, null, null)
            }
            6 -> {
                activity.closeDrawer()
                activity.navControllerLiveData?.value?.navigate(R.id.supportFragment, null, null)
            }
            7 -> {
                activity.closeDrawer()
                val preferences = activity.appPreferences
                try {
                    // If no app handles this URI, the failure is thrown inside the try and
                    // ignored. The rated flag below is written after the try, so it is set either
                    // way.
                    val intent = Intent("android.intent.action.VIEW").apply {
                        data = Uri.parse("myket://comment?id=ir.norvizo")
                    }
                    activity.startActivity(intent)
                } catch (exception: Exception) {
                }
                SharedPreferences.setBoolean(preferences, "hasRatedOnStore", true)
            }
            8 -> {
                activity.closeDrawer()
                val preferences = activity.appPreferences
                StoresUtil.rateOnMyket(activity, preferences)
            }
            9 -> {
                activity.closeDrawer()
                try {
                    val link = appLink
                    // Shares the install link through the system chooser; the share event is
                    // logged only if starting the chooser did not throw.
                    val intent = Intent("android.intent.action.SEND").apply {
                        type = "text/plain"
                        putExtra("android.intent.extra.SUBJECT", "Nava")
                        putExtra(
                            "android.intent.extra.TEXT",
                            "لینک نصب نرم افزار نوا:  \n$link"
                        )
                    }
                    activity.startActivity(
                        Intent.createChooser(
                            intent,
                            "انتخاب کنید"
                        )
                    )
                    FirebaseEventAnalytics.logShareEvent(
                        activity,
                        "nava-app",
                        "application"
                    )
                } catch (exception: Exception) {
                }
            }
            10 -> {
                StoresUtil.openStoreLink(
                    activity,
                    storeUrl,
                    storePackage
                )
            }
            else -> {
                // The profile entry picks its target by login state: signed-in users go to edit
                // profile, everyone else goes to login, and the drawer closes in both cases.
                if (activity.appPreferences.isLoggedIn()) {
                    activity.closeDrawer()
                    activity.navControllerLiveData?.value?.navigate(R.id.editProfileFragment, null, null)
                } else {
                    activity.closeDrawer()
                    activity.navControllerLiveData?.value?.navigate(R.id.loginFragment, null, null)
                }
            }
        }
    }
}
