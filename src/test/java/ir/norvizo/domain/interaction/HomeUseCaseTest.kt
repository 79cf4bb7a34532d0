/*
 * Loads the home page through HomeUseCase while the stub server is running, then stops the server
 * and loads it again. The second load can only come from the stored copy, and it must list the
 * same row slugs.
 */
package ir.norvizo.domain.interaction

import ir.norvizo.AppRun
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import ir.norvizo.data.database.NavaDatabase
import ir.norvizo.data.networking.requestModel.PageRequestModel
import ir.norvizo.domain.base.Success
import ir.norvizo.domain.interaction.home.HomeUseCase
import ir.norvizo.domain.model.HomeModel
import ir.norvizo.onMainLooper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.ContentServer

/** The home page comes from the server once, then from its Room copy until the page's expire time. */
@RunWith(RobolectricTestRunner::class)
class HomeUseCaseTest {
    @Test
    fun homePageIsServedFromItsCacheUntilItExpires() = onMainLooper {
        val server = ContentServer.start(AppRun.port)
        System.setProperty("norvizo.server", server.baseUrl())
        // Robolectric's active network lacks the internet capability that a device's has.
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // Without the internet capability added here, the use case would not treat the device as
        // online for the first load.
        shadowOf(cm.getNetworkCapabilities(cm.activeNetwork)).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        val home = GlobalContext.get().get<HomeUseCase>()
        val fresh = (home.getHome(PageRequestModel(0, "home")) as Success<HomeModel>).data!!
        // Stopping the server and clearing the property before the second call means no network
        // answer is possible.
        server.stop()
        System.clearProperty("norvizo.server")
        val cached = (home.getHome(PageRequestModel(0, "home")) as Success<HomeModel>).data!!
        GlobalContext.get().get<NavaDatabase>().close()
        assertTrue(fresh.rows.isNotEmpty())
        // The slugs are compared in order, so the cached copy keeps the rows as the server sent
        // them.
        assertEquals(fresh.rows.map { it.slug }, cached.rows.map { it.slug })
    }
}
