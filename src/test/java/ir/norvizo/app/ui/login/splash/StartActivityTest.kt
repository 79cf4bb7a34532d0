/*
 * Drives StartActivity under Robolectric and reads its crash_report_store preferences. The first
 * test runs one launch inside an AppRun: it checks that the application is App, that
 * TopExceptionHandler is the default handler and that the startup flag is set, then idles until
 * MainActivity is started. The second test launches StartActivity several times without an AppRun
 * and reads the count of unfinished starts. It then writes a prepared report file, and the next
 * start must copy the report to the clipboard, show a toast and delete the file.
 */
package ir.norvizo.app.ui.login.splash

import android.content.ClipboardManager
import android.content.Context
import ir.norvizo.App
import ir.norvizo.AppRun
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.app.utils.CrashReportStore
import ir.norvizo.app.utils.TopExceptionHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class StartActivityTest {

    @Test
    fun theLauncherAsksTheServersAndGoesOnToMainActivity() = AppRun().use { run ->
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() is TopExceptionHandler)

        val activity = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        val prefs = activity.getSharedPreferences("crash_report_store", Context.MODE_PRIVATE)
        // This is read right after setup and before run.idle lets the start go on, so the flag is
        // seen while the start is still in progress.
        assertTrue(prefs.getBoolean("startup_in_progress", false))
        run.idle(3000)
        // nextStartedActivity is the start the shadow recorded, and the activity must also be
        // finishing, so StartActivity hands over to MainActivity and closes.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun unfinishedStartsCountUpAndACrashReportIsCopiedOnce() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(StartActivity::class.java).setup()
        Robolectric.buildActivity(StartActivity::class.java).setup()
        val prefs = app.getSharedPreferences("crash_report_store", Context.MODE_PRIVATE)
        // There were two setups with no idle in between, and the expected count is 1, so only the
        // second start counts the first one as unfinished.
        assertEquals(1, prefs.getInt("startup_crash_count", 0))
        // Unfinished starts alone leave no pending crash here; the pending crash comes only after
        // the report file is written below.
        assertFalse(CrashReportStore.hasPendingCrash(app))

        val report = TopExceptionHandler.buildReport(Thread.currentThread(), IllegalStateException("boom"))
        // The file is written through CrashReportStore.prepare, as TopExceptionHandler's report
        // would be stored, so the third start finds it.
        File(app.filesDir, "last_crash_report.txt").writeText(CrashReportStore.prepare(report))
        Robolectric.buildActivity(StartActivity::class.java).setup()
        assertTrue(CrashReportStore.hasPendingCrash(app))
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        // Only the original report is trimmed, so the clip text must equal report.trim() exactly.
        assertEquals(report.trim(), clip.getItemAt(0).text.toString())
        assertTrue(ShadowToast.getTextOfLatestToast().isNotEmpty())
        // The file is gone after the copy, so a later start has nothing left to copy again.
        assertFalse(File(app.filesDir, "last_crash_report.txt").exists())
    }
}
