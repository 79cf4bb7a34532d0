/*
 * Checks the app-update dialog two ways: directly, by showing a DialogAppUpdate in a bare
 * FragmentActivity and pressing install, and end to end, by seeding the stub server's update
 * setting and launching the main screen. The install and later callbacks append to a shared calls
 * list, so a test that clicks twice sees both calls in order.
 */
package ir.norvizo.app.ui.feature

import android.view.View
import androidx.fragment.app.FragmentActivity
import ir.norvizo.AppRun
import ir.norvizo.R
import ir.norvizo.domain.model.ApplicationUpdate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DialogAppUpdateTest {

    /**
     * JUnit builds a new test instance per test method, so this list starts empty in each test.
     */
    private val calls = mutableListOf<String>()

    private fun clickInstall(forceUpdate: Boolean): DialogAppUpdate {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = DialogAppUpdate(ApplicationUpdate(forceUpdate, 12, "changes"), { calls += "install" }, { calls += "later" })
        dialog.show(activity.supportFragmentManager, "update")
        activity.supportFragmentManager.executePendingTransactions()
        dialog.requireView().findViewById<View>(R.id.btnInstall).performClick()
        // The second flush applies any dismiss the click queued, so isAdded already shows whether
        // the dialog closed.
        activity.supportFragmentManager.executePendingTransactions()
        return dialog
    }

    @Test
    fun installClosesAnOptionalUpdateButKeepsAForcedOneOpen() {
        assertFalse(clickInstall(forceUpdate = false).isAdded)
        assertTrue(clickInstall(forceUpdate = true).isAdded)
        assertEquals(listOf("install", "install"), calls)
    }

    @Test
    fun aNewerReleaseOnTheServerShowsTheUpdateDialog() = AppRun().use { run ->
        run.server.setSetting("update", """{"forceUpdate": false, "version": 1401044030, "versionChanges": "پخش تازه", "untilVersion": null}""")
        val main = run.launchMain()
        run.idle(3000)
        // The dialog is looked up by the tag dialogAppUpdate, so the app must show it under that
        // tag.
        assertTrue(main.supportFragmentManager.findFragmentByTag("dialogAppUpdate") is DialogAppUpdate)
    }
}
