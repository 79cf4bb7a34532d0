/*
 * Opens the system share chooser with plain-text links for a session or a nava item.
 */
package ir.norvizo.app.utils

import android.content.Context
import android.content.Intent
import ir.norvizo.domain.model.NavaItem

object ShareUtil {
    fun shareSession(context: Context, sessionID: String, name: String) {
        try {
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.type = "text/plain"
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Harmonia")
            // Spaces in the name become hyphens, e.g. "Session One" gives "Session-One"; other
            // characters go into the link unchanged.
            sendIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    "https://harmonia.example/session/${sessionID}/${name.replace(" ", "-")}"
            )
            context.startActivity(Intent.createChooser(sendIntent, "انتخاب کنید"))
            // The share event is logged only after startActivity returns, so a failed launch
            // records no event; any exception is swallowed.
            FirebaseEventAnalytics.logShareEvent(
                    context = context,
                    contentId = sessionID,
                    contentType = "lecture_session"
            )
        } catch (ignore: Exception) {}
    }

    /** Shares a nava: title, reciter, details, content and its link, through the chooser. */
    fun shareItem(context: Context, item: NavaItem) {
        try {
            // A null content is left out, while the other fields are interpolated directly.
            val text = "عنوان: ${item.name} \nمداح: ${item.person?.name} \n\nجزئیات: ${item.description} \n" +
                    (item.content ?: "") + " \n https://share-host.example/nava/${item.id}  \n\nدانلود اپلیکیشن نوا: \n https://myket.ir/app/ir.norvizo"
            val sendIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_SUBJECT, "Nava")
                putExtra(Intent.EXTRA_TEXT, text)
            }
            // Unlike shareSession, this logs no analytics event, and failures are swallowed.
            context.startActivity(Intent.createChooser(sendIntent, "انتخاب کنید"))
        } catch (ignore: Exception) {}
    }
}
