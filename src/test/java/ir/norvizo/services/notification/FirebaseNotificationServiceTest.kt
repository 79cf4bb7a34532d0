/*
 * Both tests run inside AppRun().use, which closes the run when the block ends. Each builds
 * FirebaseNotificationService with Robolectric and calls its messaging callbacks directly rather
 * than through Firebase delivery.
 */
package ir.norvizo.services.notification

import android.app.NotificationManager
import com.google.firebase.messaging.RemoteMessage
import ir.norvizo.AppRun
import ir.norvizo.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FirebaseNotificationServiceTest {

    /** A pushed course message becomes a notification, and its intent opens the course in MainActivity. */
    @Test
    fun aDataMessageBecomesANotificationThatOpensItsScreen() = AppRun().use { run ->
        val main = run.launchMain()
        // A data-only message; the test expects its link to reach the opening intent as the course
        // extra.
        Robolectric.buildService(FirebaseNotificationService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("server@fcm.example").setData(
                mapOf("notificationType" to "course", "link" to "c1", "title" to "دوره تازه", "body" to "ثبت نام آغاز شد", "id" to "n7")
            ).build()
        )
        run.idle()
        val posted = shadowOf(run.app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("دوره تازه", posted.extras.getCharSequence("android.title").toString())
        // savedIntent reads the intent inside the PendingIntent without sending it; newIntent then
        // hands it to the MainActivity that is already running.
        val opened = shadowOf(posted.contentIntent).savedIntent
        assertEquals("c1", opened.getStringExtra("course"))
        run.mainController.newIntent(opened)
        run.idle()
        assertEquals(R.id.courseInfoFragment, main.navControllerLiveData!!.value!!.currentDestination!!.id)
    }

    /** A new messaging token goes to the server for the logged-in user. */
    @Test
    fun aNewTokenReachesTheServer() = AppRun().use { run ->
        val token = run.login("09351111111")
        Robolectric.buildService(FirebaseNotificationService::class.java).create().get().onNewToken("fcm-1")
        // Reads firebase_id afresh from the user endpoint, with the login token, on each call.
        val kept = { run.call("GET", "/api/v1/user", token = token)["user"].asJsonObject["firebase_id"].asString }
        // Idles up to twenty rounds of 200 ms while the upload has not yet landed.
        repeat(20) { if (kept() != "fcm-1") run.idle(200) }
        assertEquals("fcm-1", kept())
    }
}
