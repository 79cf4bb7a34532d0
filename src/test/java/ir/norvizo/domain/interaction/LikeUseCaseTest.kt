/*
 * Checks LikeUseCase against the stub server. The sound s3 is first loaded through GarteRenUseCase
 * so that a cached row exists. The first like sets liked on that row and the second like clears
 * it. A device id is stored first and the network is given the internet capability before any call
 * is made.
 */
package ir.norvizo.domain.interaction

import ir.norvizo.AppRun
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import ir.norvizo.data.database.DatabaseDao
import ir.norvizo.data.database.NavaDatabase
import ir.norvizo.data.networking.requestModel.GarteRenRequestModel
import ir.norvizo.data.sharedPreferences.SharedPreferences
import ir.norvizo.domain.base.Success
import ir.norvizo.domain.interaction.garteRen.GarteRenUseCase
import ir.norvizo.domain.interaction.like.LikeUseCase
import ir.norvizo.domain.model.LikeModel
import ir.norvizo.onMainLooper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.ContentServer

/** A like of an opened sound is sent to the server, marks the cached sound and is logged; a second like takes it back. */
@RunWith(RobolectricTestRunner::class)
class LikeUseCaseTest {
    @Test
    fun aLikeMarksTheCachedSoundAndIsLoggedOnce() = onMainLooper {
        val server = ContentServer.start(AppRun.port)
        System.setProperty("norvizo.server", server.baseUrl())
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(cm.getNetworkCapabilities(cm.activeNetwork)).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        val koin = GlobalContext.get()
        val dao = koin.get<DatabaseDao>()
        // A device id has to be stored before liking, because the stub server's like call is made
        // per device.
        koin.get<SharedPreferences>().putString("deviceId", "device-7") // as MainActivity does on its first start
        try {
            // Loading s3 first puts its row in the database, which gives loadGarteRen something to
            // return below.
            assertTrue(koin.get<GarteRenUseCase>().getGarteRen(GarteRenRequestModel(id = "s3")) is Success)
            val like = koin.get<LikeUseCase>()
            assertTrue((like.like("s3") as Success<LikeModel>).data!!.like)
            assertTrue(dao.loadGarteRen("s3")!!.liked)
            // The second like toggles the like off on the server, and the cached row follows.
            assertFalse((like.like("s3") as Success<LikeModel>).data!!.like)
            assertFalse(dao.loadGarteRen("s3")!!.liked)
            // Two likes leave a single "liked" log, so the like that was taken back did not add
            // another entry.
            assertEquals(listOf("liked"), dao.getAllLogs().map { it.recordType })
            // The logged meta pairs the key nava_id with the id of the sound that was liked.
            assertEquals("nava_id" to "s3", dao.getAllLogs()[0].metas[0].let { it.k to it.v })
        } finally {
            koin.get<NavaDatabase>().close()
            System.clearProperty("norvizo.server")
            server.stop()
        }
    }
}
