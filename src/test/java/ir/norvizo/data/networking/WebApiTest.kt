/*
 * Tests the Retrofit interfaces WebApi and WebApiSearch against a stub ContentServer. Gson parses
 * the JSON, and toResult wraps each call as Success or Failure. The server and both clients are
 * built once for the class; the norvizo.server property is set before the base URLs are passed
 * through serverUrl, and it is cleared again at the end. The like test relies on the server
 * keeping state between calls: each like toggles, and later answers reflect it.
 */
package ir.norvizo.data.networking

import ir.norvizo.AppRun
import ir.norvizo.data.networking.base.toResult
import ir.norvizo.data.utils.serverUrl
import ir.norvizo.domain.base.Failure
import ir.norvizo.domain.base.Success
import ir.norvizo.data.networking.requestModel.TripleSearchRequest
import ir.norvizo.domain.model.GarteRen
import ir.norvizo.domain.model.LikeModel
import ir.norvizo.domain.model.LikeResponse
import ir.norvizo.domain.model.TripleSearchModel
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubserver.ContentServer

class WebApiTest {

    companion object {
        private lateinit var server: ContentServer
        private lateinit var api: WebApi
        private lateinit var search: WebApiSearch

        @BeforeClass
        @JvmStatic
        fun start() {
            server = ContentServer.start(AppRun.port)
            System.setProperty("norvizo.server", server.baseUrl())
            api = Retrofit.Builder().baseUrl(serverUrl("https://mediahub.example/api/"))
                .addConverterFactory(GsonConverterFactory.create()).build().create(WebApi::class.java)
            search = Retrofit.Builder().baseUrl(serverUrl("https://mediahub.example/api/user/v1/"))
                .addConverterFactory(GsonConverterFactory.create()).build().create(WebApiSearch::class.java)
        }

        @AfterClass
        @JvmStatic
        fun stop() {
            // The property is cleared so that later test classes do not find this server's URL
            // set.
            System.clearProperty("norvizo.server")
            server.stop()
        }
    }

    @Test
    fun soundDetailParsesIntoGarteRen() = runBlocking {
        // statusCode on the Success must match the server's 200.
        val result = api.getGarteRen("s1").toResult()
        assertTrue(result is Success)
        val detail = (result as Success<GarteRen>).data!!
        assertEquals(200, result.statusCode)
        assertEquals("s1", detail.id)
        assertEquals("p1", detail.person?.id)
        assertTrue(detail.subjectsName.isNotBlank())
        assertTrue(detail.sound!!.address.endsWith("s1.wav"))
    }

    @Test
    fun unknownSoundGivesFailureWithItsStatus() = runBlocking {
        // For an unknown id, the lambda form of toResult must yield a Failure that carries the
        // HTTP status 404.
        val result = toResult { api.getGarteRen("no-such-sound") }
        assertTrue(result is Failure)
        assertEquals(404, (result as Failure).httpError.statusCode)
    }

    @Test
    fun aLikeShowsInTheNextAnswerAndASecondOneTakesItBack() = runBlocking {
        // like is a numeric string; the count is read before liking so the change can be measured.
        val before = (api.getGarteRen("s2").toResult() as Success<GarteRen>).data!!
        assertTrue((api.likeNava("s2", LikeResponse("device-1")).toResult() as Success<LikeModel>).data!!.like)
        val after = (api.getGarteRen("s2").toResult() as Success<GarteRen>).data!!
        assertEquals(before.like.toInt() + 1, after.like.toInt())
        // A second like from the same device returns like false, and the count goes back to its
        // earlier value.
        assertTrue(!(api.likeNava("s2", LikeResponse("device-1")).toResult() as Success<LikeModel>).data!!.like)
        assertEquals(before.like, (api.getGarteRen("s2").toResult() as Success<GarteRen>).data!!.like)
    }

    @Test
    fun searchKeepsOnlyWhatMatchesTheKeyword() = runBlocking {
        // An empty TripleSearchRequest applies no keyword, so this gives the full list to compare
        // against.
        val all = (search.tripleSearch("fa", TripleSearchRequest()).toResult() as Success<TripleSearchModel>).data!!
        val name = all.persons.first().name
        // The first person's name is used as the keyword, so at least that person must be found.
        val found = (search.tripleSearch("fa", TripleSearchRequest(filters = TripleSearchRequest.Filter(keyword = name)))
            .toResult() as Success<TripleSearchModel>).data!!
        assertTrue(found.persons.isNotEmpty() && found.persons.all { it.name.contains(name) })
        // Strictly fewer persons than the full list shows that the filter actually dropped
        // entries.
        assertTrue(found.persons.size < all.persons.size)
        val none = (search.tripleSearch("fa", TripleSearchRequest(filters = TripleSearchRequest.Filter(keyword = "zzzz-no-match")))
            .toResult() as Success<TripleSearchModel>).data!!
        // A keyword that matches nothing empties both the persons list and the nava item list.
        assertTrue(none.persons.isEmpty() && none.navaItems!!.itemList.isEmpty())
    }
}
