package ir.norvizo.app.utils

import android.content.Context
import java.io.File

/**
 * The crash report that [TopExceptionHandler] leaves in `last_crash_report.txt`, and the startup
 * flags that StartActivity keeps in the `crash_report_store` preferences.
 */
object CrashReportStore {

    private const val PREFS = "crash_report_store"
    private const val FILE = "last_crash_report.txt"
    private const val BEGIN = "-----BEGIN NAVA CRASH REPORT-----"
    private const val END = "-----END NAVA CRASH REPORT-----"

    /** Two unfinished startups in a row: the app runs in safe mode. */
    private const val SAFE_MODE_CRASHES = 2

    /** Wraps a report for the crash file. */
    fun prepare(report: String): String = "$BEGIN\n$report\n$END\n"

    /** The report inside a crash file's text, or "" when the text holds none. */
    fun extractReport(text: String): String {
        val start = text.indexOf(BEGIN)
        val end = text.indexOf(END)
        if (start < 0 || end < start) return ""
        return text.substring(start + BEGIN.length, end).trim()
    }

    /** True when startup failed [SAFE_MODE_CRASHES] times in a row. */
    fun hasPendingCrash(context: Context): Boolean =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            .getInt("startup_crash_count", 0) >= SAFE_MODE_CRASHES

    /** True in safe mode, or while a crash file waits to be read. */
    fun hasPendingCrashReport(context: Context): Boolean =
        hasPendingCrash(context) || File(context.filesDir, FILE).exists()

    /** The stored report, or a summary of the startup flags when there is none. */
    fun buildCrashReport(context: Context): String {
        val file = File(context.filesDir, FILE)
        val stored = if (file.exists()) extractReport(file.readText()) else ""
        if (stored.isNotBlank()) return stored
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        return "last_startup_crash=${prefs.getBoolean("last_startup_crash", false)}\n" +
            "startup_crash_count=${prefs.getInt("startup_crash_count", 0)}"
    }
}
