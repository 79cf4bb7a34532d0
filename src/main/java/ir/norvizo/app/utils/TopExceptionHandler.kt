/*
 * Writes a plain-text crash report for an uncaught exception into the app's files directory, then
 * passes the exception on. The report goes to the default handler that was in place when this
 * object was built, or the process is killed when there was none. The companion's buildReport
 * assembles the report text, and uncaughtException runs it through CrashReportStore.prepare before
 * writing. The previous handler is read once in init, so an instance created after another handler
 * is installed chains to that one.
 */
package ir.norvizo.app.utils

import android.content.Context
import android.os.Build
import ir.norvizo.App
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter

class TopExceptionHandler(app: App) : Thread.UncaughtExceptionHandler{

    /* Store reference to previous default handler.
       It may be used to pass over the exception
     */
    private val defaultHandler: Thread.UncaughtExceptionHandler?
    private  val appContext: Context

    companion object{
        /**
         * Builds key=value lines for time, thread, device and build data, then a blank line, then
         * the full stack trace.
         */
        fun buildReport(thread: Thread, e: Throwable): String {

            // printStackTrace writes the trace together with its causes into the in-memory writer.
            fun printStack(throwable: Throwable): String {
                val sw = StringWriter()
                throwable.printStackTrace(PrintWriter(sw))
                return sw.toString()
            }

            fun toLine(key: String, value: Any?): String {
                return "$key=$value"
            }

            return buildString {
                // Epoch milliseconds at the moment the report is built, not when the exception was
                // thrown.
                appendLine(toLine("time", System.currentTimeMillis()))
                appendLine(toLine("thread", thread.name))
                appendLine(toLine("brand", Build.BRAND))
                appendLine(toLine("manufacturer", Build.MANUFACTURER))
                appendLine(toLine("model", Build.MODEL))
                appendLine(toLine("sdk", Build.VERSION.SDK_INT))
                appendLine(toLine("release", Build.VERSION.RELEASE))
                // The version fields are literals written here, not read from the installed
                // package.
                appendLine(toLine("versionName", "1.8.9"))
                appendLine(toLine("versionCode", 1401044021))
                // appendLine already ended the last header line, so this leaves an empty line
                // between the header and the trace.
                append("\n")
                append(printStack(e))
            }
        }
    }


    init {

            appContext = app.applicationContext
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler()

    }


    override fun uncaughtException(t: Thread, e: Throwable) {

        // Failures while saving the report are ignored.
        try {
            val report = buildReport(t, e)
            // The fixed file name means each crash overwrites the previous report.
            File(appContext.filesDir, "last_crash_report.txt").writeText(CrashReportStore.prepare(report))
        } catch (ignored: Exception) {

        }
        // With no previous handler, the process ends itself.
        if (defaultHandler == null) {
            android.os.Process.killProcess(android.os.Process.myPid())
            System.exit(10)
        } else {
            defaultHandler.uncaughtException(t, e)
        }

    }

}
