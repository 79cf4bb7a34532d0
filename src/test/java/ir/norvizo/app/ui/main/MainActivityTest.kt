/*
 * Checks MainActivity as the app's shell under Robolectric. It covers the manifest entries that
 * let explicit intents and share links reach it, and a back press that first shows a rating
 * question and then leaves. It also covers drawer items that open a destination, a bottom sheet or
 * an outside app, a language choice that hides tabs on the next launch, and the usage log written
 * to Firebase on pause. Most tests start the activity through AppRun.launchMain and call run.idle
 * so that posted work and fragment transactions finish before the asserts read them.
 */
package ir.norvizo.app.ui.main

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatSpinner
import com.google.firebase.database.FirebaseDatabase
import ir.norvizo.AppRun
import ir.norvizo.R
import ir.norvizo.app.ui.feature.SocialMediaItemBottomSheet
import ir.norvizo.app.utils.storePackage
import ir.norvizo.app.utils.storeUrl
import ir.norvizo.app.utils.telegramPackage
import ir.norvizo.app.utils.telegramUrl
import ir.norvizo.findFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** MainActivity's shell: the drawer's items, the language switch, the usage logs. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun theManifestLetsTheSplashNotificationsAndShareLinksReachMainActivity() {
        val app = RuntimeEnvironment.getApplication()
        // resolveActivity gives null when no declared activity matches, so a non-null result shows
        // that the explicit intent resolves.
        assertNotNull(app.packageManager.resolveActivity(Intent(app, MainActivity::class.java), 0))
        // There are five paths, one for each kind of shared content. Each one is sent as a
        // BROWSABLE VIEW intent, and single() throws unless exactly one activity answers it.
        val opened = listOf("nava/s1", "row/video/9", "person/p4", "course/c2", "session/m1/2").map { path ->
            val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://share-host.example/$path")).addCategory(Intent.CATEGORY_BROWSABLE)
            app.packageManager.queryIntentActivities(link, 0).single().activityInfo.name
        }
        assertEquals(List(5) { MainActivity::class.java.name }, opened)
    }

    @Test
    fun backOnTheHomeTabsFirstScreenAsksForARatingAndThenLeaves() = AppRun().use { run ->
        val main = run.launchMain()
        main.onBackPressedDispatcher.onBackPressed()
        // The question dialog is added by a fragment transaction, so the looper must run before
        // findFragmentByTag can see the fragment.
        run.idle()
        assertNotNull(main.supportFragmentManager.findFragmentByTag("dialogQuestion"))
        // The second press comes while the dialog tagged dialogQuestion is open, and it must
        // finish the activity.
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun aDrawerItemOpensItsScreen() = AppRun().use { run ->
        val main = run.launchMain()
        main.getBinding().aboutUsLayout.performClick()
        run.idle()
        // The assert reads the nav controller's current destination rather than a fragment,
        // because the drawer item navigates through the controller.
        assertEquals(R.id.aboutUs, main.navControllerLiveData!!.value!!.currentDestination!!.id)
    }

    @Test
    fun theSocialMediaItemOpensItsSheetAndAPageOpensInItsApp() = AppRun().use { run ->
        val main = run.launchMain()
        main.getBinding().socialMediaLayout.performClick()
        run.idle()
        val sheet = main.findFragment<SocialMediaItemBottomSheet>()!!
        sheet.requireView().findViewById<View>(R.id.btnTelegram).performClick()
        // nextStartedActivity takes the latest start recorded on the application. Action, data and
        // package together show that the page is sent to its own app.
        val opened = shadowOf(run.app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(telegramUrl, opened.dataString)
        assertEquals(telegramPackage, opened.`package`)
    }

    @Test
    fun theWebsiteItemOpensTheStorePageInTheStoreApp() = AppRun().use { run ->
        val main = run.launchMain()
        main.getBinding().webSiteLayout.performClick()
        val opened = shadowOf(run.app).nextStartedActivity
        assertEquals(storeUrl, opened.dataString)
        assertEquals(storePackage, opened.`package`)
    }

    @Test
    fun switchingToArabicLeavesOutThePersianOnlyTabs() = AppRun().use { run ->
        val main = run.launchMain()
        val spinner = main.getBinding().navigationView.getHeaderView(0).findViewById<AppCompatSpinner>(R.id.languageSpinner)
        // The test inflates drop-down row 1 of the spinner's adapter and clicks that row's
        // txtOptionName view, instead of setting the spinner's selection.
        spinner.adapter.getDropDownView(1, null, FrameLayout(main)).findViewById<View>(R.id.txtOptionName).performClick()
        run.idle()
        // The click stores the language "ar" in appPreferences, and the next launch reads it from
        // there.
        assertEquals("ar", main.appPreferences.getLanguage())
        // A second launchMain builds a new activity, which sets up its tabs with the saved
        // language.
        val again = run.launchMain()
        val tabs = again.getBinding().bottomNavigationView
        // Of the four bottom tabs, only the first stays visible under this language.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE, View.GONE), (0..3).map { tabs.getChildAt(it).visibility })
    }

    @Test
    fun aSessionAndItsPausesAreTrackedInTheUsageLogs() = AppRun().use { run ->
        run.launchMain()
        // pause() moves the activity through onPause, and the tracker records that step as an
        // event.
        run.mainController.pause()
        val tracker = AppTracker.getInstance()
        // The session's node under app_usage_logs is keyed by the tracker's sessionId. The get()
        // result is read at once, with no wait on the task.
        val session = FirebaseDatabase.getInstance().getReference("app_usage_logs").child(tracker.sessionId).get().result.value as Map<*, *>
        // Each event is a map holding an action, and the last one must be the pause done above.
        val actions = (session["events"] as Map<*, *>).values.map { (it as Map<*, *>)["action"] }
        assertEquals("pause", actions.last())
    }
}
