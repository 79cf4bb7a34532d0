/*
 * Handles results and events for the main activity, with action choosing how the single argument
 * is cast and used: back presses, opening or playing a notification item, offering an app update,
 * showing release notes once, and reacting to bottom navigation changes. Both update checks act
 * only on Success view states, so loading and error states do nothing. Navigation steps run only
 * when the activity's nav controller live data holds a value.
 */
package app.main

import android.os.Handler
import android.os.Looper
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.drawerlayout.widget.DrawerLayout
import com.google.gson.Gson
import ir.norvizo.R
import ir.norvizo.app.base.Success
import ir.norvizo.app.base.ViewState
import ir.norvizo.app.ui.feature.DialogAppUpdate
import ir.norvizo.app.ui.feature.DialogUpdateInfo
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.app.ui.main.NewIntentRunner
import ir.norvizo.data.sharedPreferences.SharedPreferences
import ir.norvizo.domain.model.ApplicationUpdate
import ir.norvizo.domain.model.GarteRen
import ir.norvizo.domain.model.UpdateApplicationInfo
import ir.norvizo.domain.model.toSongModel
import ir.norvizo.playerImplementation.util.MusicPlayerRemote

class MainActivityHandler(
    val activity: MainActivity,
    val action: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val activity = activity
        when (action) {
            0 -> {
                val callback = p1 as OnBackPressedCallback
                activity.handleBackPress()
            }
            1 -> {
                val item = p1 as GarteRen
                activity.navControllerLiveData?.value?.run {
                    // The item reaches the notification view as a JSON string under the key nava
                    // rather than as a parcelable.
                    val jsonData: String = Gson().toJson(item)
                    this.navigate(
                        R.id.notificationViewFragment,
                        bundleOf("nava" to jsonData),
                        null
                    )
                }
            }
            2 -> {
                val item = p1 as GarteRen
                // When a song is already loaded, the queue is replaced by this one item starting
                // at index 0 and the player panel opens. Otherwise the item goes to a
                // NewIntentRunner, posted on the main looper after 2000 ms, which also receives
                // the handler.
                if (MusicPlayerRemote.currentSong != null) {
                    MusicPlayerRemote.openQueue(
                        0,
                        mutableListOf(item.toSongModel())
                    )
                    activity.expandPlayerPanel()
                } else {
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed(
                        NewIntentRunner(
                            item,
                            activity,
                            handler
                        ), 2000L
                    )
                }
            }
            3 -> {
                val result = p1 as ViewState<*>?
                if (result is Success<*>) {
                    // An update is offered when the server version is above the installed one and,
                    // if untilVersion is set, the installed code lies within untilVersion of it.
                    // With version 1401044025 and untilVersion 10 the floor is 1401044015, so the
                    // dialog shows; with untilVersion 2 the floor is 1401044023, so it does not.
                    // The tag lookup keeps a second dialog from stacking on one already shown.
                    val applicationUpdate = result.data as ApplicationUpdate?
                    // 1401044021 is the installed version code
                    if (applicationUpdate != null
                        && 1401044021 < applicationUpdate.version
                        && (applicationUpdate.untilVersion == null
                                || 1401044021 >= applicationUpdate.version - applicationUpdate.untilVersion!!)
                        && activity.supportFragmentManager.findFragmentByTag("dialogAppUpdate") == null
                    ) {
                        // The dialog receives a rate action that opens the app's Bazaar page, and
                        // an update action built with the same update data.
                        DialogAppUpdate(
                            applicationUpdate,
                            MainActivityRateAction(
                                activity,
                                1
                            ),
                            AppUpdateAction(
                                4,
                                applicationUpdate,
                                activity
                            )
                        ).show(activity.supportFragmentManager, "dialogAppUpdate")
                    }
                }
            }
            4 -> {
                val result = p1 as ViewState<*>?
                if (result is Success<*>) {
                    // Release notes show once per installed version. The stored lastUpdateVersion
                    // defaults to 0, so a first run shows them, and it is written before the
                    // dialog appears, so later results for this version skip it.
                    val info = result.data as UpdateApplicationInfo?
                    if (info != null
                        && activity.appPreferences.prefs.getInt("lastUpdateVersion", 0) < 1401044021
                    ) {
                        SharedPreferences.setInt(
                            activity.appPreferences,
                            "lastUpdateVersion",
                            1401044021
                        )
                        DialogUpdateInfo(
                            info.release.name,
                            info.release.description
                        ).show(
                            activity.supportFragmentManager,
                            "dialogInfoQuestion"
                        )
                    }
                }
            }
            else -> {
                // Home unlocks the drawer, the other four tabs only log the click and leave the
                // lock as it was, and any other destination locks the drawer closed. Going from
                // home to lecturer therefore keeps the drawer unlocked.
                val destinationId = p1 as Int
                when (destinationId) {
                    R.id.home -> {
                        activity.getBinding().drawerLayout
                            .setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
                        activity.logBottomNavigationClick("home_page")
                    }
                    R.id.lecturer -> {
                        activity.logBottomNavigationClick("lecturer_page")
                    }
                    R.id.poem_style -> {
                        activity.logBottomNavigationClick("evteZoContent_page")
                    }
                    R.id.profile -> {
                        activity.logBottomNavigationClick("profile")
                    }
                    R.id.quran -> {
                        activity.logBottomNavigationClick("quran_page")
                    }
                    else -> {
                        activity.getBinding().drawerLayout
                            .setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                    }
                }
            }
        }
    }
}
