/*
 * Handles Firebase Cloud Messaging data messages by either saving an app-update record or posting
 * a notification, and ignores any other message. When messageType is "update", the link, version
 * and update flags go to the database through DatabaseDao. When notificationType is one of the
 * listed values, the service builds an intent for MainActivity and wraps it in a PendingIntent.
 * Glide then loads the image into a NotificationHelper target along with that intent, and a
 * "notification-visited" log entry is recorded. The Koin dependencies are resolved lazily on first
 * use, and a refreshed token is passed to AddFirebaseUserIdUseCase on the IO dispatcher.
 */
package ir.norvizo.services.notification

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.data.database.DatabaseDao
import ir.norvizo.data.database.model.LogEntity
import ir.norvizo.data.database.model.NavaAppInfo
import ir.norvizo.data.networking.requestModel.LogChildModel
import ir.norvizo.domain.interaction.AddFirebaseUserIdUseCase
import ir.norvizo.domain.interaction.AddLogUseCase
import kotlin.random.Random
import kotlin.random.nextInt
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin

class FirebaseNotificationService : FirebaseMessagingService() {
    private val databaseDao by lazy { getKoin().get<DatabaseDao>() }
    private val addLogUseCase by lazy { getKoin().get<AddLogUseCase>() }
    private val addFirebaseUserIdUseCase by lazy { getKoin().get<AddFirebaseUserIdUseCase>() }

    override fun onMessageReceived(message: RemoteMessage) {
        val notificationType = message.data["notificationType"]
        // The comparison is case-sensitive and false when the key is absent. An update message is
        // matched here first, whatever its notificationType.
        if (message.data["messageType"].equals("update", ignoreCase = false)) {
            // Kotlin's nullable toBoolean is true only for the text "true" in any case, so a
            // missing flag reads as false.
            val forceUpdate = message.data["forceUpdate"].toBoolean()
            val normalUpdate = message.data["normalUpdate"].toBoolean()
            val link = message.data["downloadLink"].toString()
            // A missing version becomes 0 and "12" becomes 12, but non-numeric text throws
            // NumberFormatException.
            val version = (message.data["version"] ?: 0).toString().toInt()
            // The insert runs in GlobalScope, so it is not cancelled when the service stops.
            GlobalScope.launch {
                databaseDao.insertUpdateData(NavaAppInfo(link, 1, version, forceUpdate, normalUpdate))
            }
        } else if (notificationType.equals("link", ignoreCase = false) || notificationType.equals("row/nava", ignoreCase = false)
            || notificationType.equals("video_stream", ignoreCase = false) || notificationType.equals("nava", ignoreCase = false)
            || notificationType.equals("row/poem", ignoreCase = false) || notificationType.equals("page", ignoreCase = false)
            || notificationType.equals("row/video", ignoreCase = false) || notificationType.equals("course", ignoreCase = false)
            || notificationType.equals("ticket", ignoreCase = false) || notificationType.equals("person_profile", ignoreCase = false)
        ) {
            val title = message.data["title"]
            val body = message.data["body"]
            val type = message.data["notificationType"]
            val link = message.data["link"]
            val image = message.data["image"]
            val video = message.data["video"]
            val id = message.data["id"]
            val soundType = message.data["soundType"]
            val mNotificationHelper = NotificationHelper(applicationContext)
            // Both numbers fall in 0..10000 inclusive, so two notifications can occasionally draw
            // the same value.
            val requestCode: Int = Random.nextInt(0..10000)
            val uniqueId: Int = Random.nextInt(0..10000)
            val ten = Intent(mNotificationHelper.applicationContext, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                action = Intent.ACTION_VIEW
                // Data and type take part in intent matching, so a distinct numeric URI keeps each
                // notification's PendingIntent separate.
                setDataAndType(Uri.parse(uniqueId.toString()), type)
                // The extra's key is the notification type itself; for example, type "course"
                // stores the link under the key "course".
                putExtra(type, link)
                putExtra("video", video)
                putExtra("notificationId", id)
                putExtra("soundType", soundType)
            }
            val pendingIntent: PendingIntent
            // From Android 12 a PendingIntent must state its mutability; older versions use
            // FLAG_UPDATE_CURRENT so a matching PendingIntent takes the new extras.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getActivity(
                    mNotificationHelper.applicationContext,
                    requestCode,
                    ten,
                    PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                pendingIntent = PendingIntent.getActivity(
                    mNotificationHelper.applicationContext,
                    requestCode,
                    ten,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            }
            // The bitmap is requested at its original size, and the target is given uniqueId as
            // the notification id along with the title, body and PendingIntent.
            Glide
                .with(mNotificationHelper)
                .asBitmap()
                .load(image)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .into(
                    NotificationHelper.DefaultNotificationTarget(
                        mNotificationHelper,
                        uniqueId,
                        title,
                        body,
                        pendingIntent
                    )
                )
            try {
                // The empty handler discards failures inside the coroutine, while the surrounding
                // try only covers launching it. A missing id is logged as "withoutId".
                CoroutineScope(Dispatchers.IO + CoroutineExceptionHandler { _, throwable -> }).launch {
                    addLogUseCase.addLog(
                        LogEntity(
                            "notification-visited",
                            0,
                            listOf(LogChildModel("notification_id", id ?: "withoutId"))
                        )
                    )
                }
            } catch (e: Exception) {

            }
        }
    }


    override fun onNewToken(token: String) {
        // As with the log call, any failure while sending the token is discarded by the empty
        // handler.
        CoroutineScope(Dispatchers.IO + CoroutineExceptionHandler { _, throwable -> }).launch {
            addFirebaseUserIdUseCase.getUpdateInfo(token)
        }
    }

    companion object
}
