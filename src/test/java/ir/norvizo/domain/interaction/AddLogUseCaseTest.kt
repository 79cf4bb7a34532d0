/*
 * Feeds log entries through AddLogUseCase from Koin while a stub server collects uploads. After
 * sixteen adds nothing has been sent; the seventeenth add sends sixteen records in one batch.
 * onMainLooper runs the body, and the finally block closes the database and stops the server even
 * if an assertion fails.
 */
package ir.norvizo.domain.interaction

import ir.norvizo.AppRun
import com.google.gson.JsonParser
import ir.norvizo.data.database.NavaDatabase
import ir.norvizo.data.database.model.LogEntity
import ir.norvizo.data.networking.requestModel.LogChildModel
import ir.norvizo.onMainLooper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import stubserver.ContentServer
import java.net.URL

/** Logs are kept in Room and go to the stats server in one batch once more than 15 are stored. */
@RunWith(RobolectricTestRunner::class)
class AddLogUseCaseTest {
    @Test
    fun storedLogsAreUploadedInOneBatchAfterTheFifteenth() = onMainLooper {
        val server = ContentServer.start(AppRun.port)
        System.setProperty("norvizo.server", server.baseUrl())
        val koin = GlobalContext.get()
        val addLog = koin.get<AddLogUseCase>()
        // Asks the stub server which records it has received so far.
        fun uploaded() = JsonParser.parseString(URL(server.baseUrl().trimEnd('/') + "/stub/logs").readText())
            .asJsonObject.getAsJsonArray("records")
        try {
            repeat(16) { addLog.addLog(LogEntity("nava_visited", 0, listOf(LogChildModel("nava_id", "s$it")))) }
            assertEquals(0, uploaded().size())
            addLog.addLog(LogEntity("nava_visited", 0, listOf(LogChildModel("nava_id", "s16"))))
            val records = uploaded()
            assertEquals(16, records.size())
            val metas = records[0].asJsonObject.getAsJsonObject("record").getAsJsonArray("metas").toString()
            // The first uploaded record holds the first log's value s0 and also an "android" entry
            // that was not part of the added metas.
            assertTrue(metas.contains("\"s0\"") && metas.contains("\"android\""))
        } finally {
            koin.get<NavaDatabase>().close()
            System.clearProperty("norvizo.server")
            server.stop()
        }
    }
}
