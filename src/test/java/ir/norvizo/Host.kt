package ir.norvizo

import android.content.ComponentName
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import ir.norvizo.playerImplementation.MusicService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import org.robolectric.shadows.ShadowNetworkCapabilities

/** What Android gives the app and Robolectric leaves out: an ANDROID_ID, a network with internet access, a created MusicService
 *  that bindService reaches, and the started PicassoProvider (Android starts the manifest's providers with the app; Robolectric
 *  only on a first query). Animations off, as the system setting does: Robolectric's Choreographer moves the clock a frame
 *  ahead at each frame, so an endless animation (the player's loading indicators) ran the clock away while the looper idled,
 *  and a playing sound ended at once. */
object Host {
    fun prepare(): MusicService {
        val app = RuntimeEnvironment.getApplication()
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        ReflectionHelpers.callStaticMethod<Unit>(android.animation.ValueAnimator::class.java, "setDurationScale",
            ClassParameter.from(Float::class.javaPrimitiveType, 0f))
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5e1f00d0a1b2c3d4")
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java, "ir.norvizo.com.squareup.picasso")
        val service = Robolectric.buildService(MusicService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MusicService::class.java), service.onBind(Intent(app, MusicService::class.java))
        )
        return service
    }
}
