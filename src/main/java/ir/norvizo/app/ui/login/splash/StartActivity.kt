/*
 * Detects whether the previous launch died during startup and, on resume, shows any leftover crash
 * report at most once per activity instance. onCreate updates a startup flag and crash counter in
 * the "crash_report_store" preferences. onResume reads and deletes a saved report file, asks
 * CrashReportStore whether a crash is pending, copies the saved report to the clipboard when it
 * can, and picks a message from what it found.
 */
package ir.norvizo.app.ui.login.splash

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import ir.norvizo.R
import ir.norvizo.app.utils.CrashReportStore
import ir.norvizo.app.utils.extentions.showMessage
import java.io.File

class StartActivity : AppCompatActivity() {

    private var reportShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val store = getSharedPreferences("crash_report_store", MODE_PRIVATE)
        // A flag still set from the previous launch means that startup never finished
        val previousStartupCrashed = store.getBoolean("startup_in_progress", false)
        // Counter example: a flag still true with a count of 2 gives 3, while a clean previous
        // start resets the count to 0.
        store.edit()
            .putBoolean("startup_in_progress", true)
            .putBoolean("last_startup_crash", previousStartupCrashed)
            .putInt(
                "startup_crash_count",
                if (previousStartupCrashed) store.getInt("startup_crash_count", 0) + 1 else 0,
            )
            .apply()
        setContentView(R.layout.activity_start)
    }

    override fun onResume() {
        super.onResume()
        val persistedReport = File(filesDir, "last_crash_report.txt")
            .takeIf { it.exists() }
            ?.let {
                // The file is deleted once its text is read, whether or not the extracted report
                // is blank, and a blank result becomes null.
                CrashReportStore.extractReport(it.readText()).takeIf(String::isNotBlank).also { _ ->
                    it.delete()
                }
            }
        val hasLatestReport = CrashReportStore.hasPendingCrash(this)

        // onResume runs on every return to the foreground, so reportShown limits the message to
        // one showing per activity instance.
        if ((persistedReport == null && !hasLatestReport) || reportShown) return
        reportShown = true

        val reportForClipboard = persistedReport
        val copied = reportForClipboard != null && run {
            val clipboardManager = getSystemService(CLIPBOARD_SERVICE) as? ClipboardManager
            // A missing clipboard service or a RuntimeException from setPrimaryClip counts as not
            // copied.
            clipboardManager != null && try {
                clipboardManager.setPrimaryClip(
                    ClipData.newPlainText("nava_crash_report", reportForClipboard),
                )
                true
            } catch (e: RuntimeException) {
                false
            }
        }

        // Branch order matters: the first branch catches any saved report that was not copied, so
        // the third fires only when there is no saved report, and the last two need a copied
        // report with no pending crash.
        val message = when {
            !copied && persistedReport != null -> "گزارش خطای اجرای قبلی آماده شد اما امکان کپی در کلیپ‌بورد نبود."
            hasLatestReport && copied -> "اپ در حالت امن اجرا شد. گزارش خطا در کلیپ‌بورد کپی شد."
            hasLatestReport -> "اپ در حالت امن اجرا شد."
            getSharedPreferences("crash_report_store", MODE_PRIVATE)
                .getBoolean("last_startup_crash", false) ->
                "اپ در اجرای قبلی هنگام بالا آمدن کرش کرده بود. گزارش در کلیپ‌بورد کپی شد."
            else -> "گزارش خطای اجرای قبلی در کلیپ‌بورد کپی شد."
        }
        showMessage(message, null)
    }
}
