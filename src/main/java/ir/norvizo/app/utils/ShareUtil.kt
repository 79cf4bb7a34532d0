package ir.norvizo.app.utils

import android.content.Context
import android.content.Intent

object ShareUtil {
    fun shareSession(context: Context, sessionID: String, name: String) {
        try {
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.type = "text/plain"
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Harmonia")
            // Only spaces in the name are replaced, with hyphens; other characters are passed
            // unchanged.
            sendIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    "https://harmonia.example/session/${sessionID}/${name.replace(" ", "-")}"
            )
            context.startActivity(Intent.createChooser(sendIntent, "انتخاب کنید"))
            // The event is logged only if starting the chooser did not throw; any exception skips
            // it silently.
            FirebaseEventAnalytics.logShareEvent(
                    context = context,
                    contentId = sessionID,
                    contentType = "lecture_session"
            )
        } catch (ignore: Exception) {}
    }
}
