package ir.norvizo.domain.interaction

import org.robolectric.RuntimeEnvironment
import ir.norvizo.data.common.coroutine.CoroutineContextProvider
import ir.norvizo.data.common.utils.Connectivity
import ir.norvizo.data.common.utils.ConnectivityImpl
import ir.norvizo.data.networking.WebApi
import ir.norvizo.data.networking.requestModel.ConfirmCodeRequeestBody
import ir.norvizo.data.networking.requestModel.LoginUserModel
import ir.norvizo.data.repository.ConfirmCodeRepositoryImple
import ir.norvizo.data.repository.LoginRepositoryImple
import ir.norvizo.data.sharedPreferences.SharedPreferences
import ir.norvizo.data.utils.serverUrl
import ir.norvizo.domain.base.Failure
import ir.norvizo.domain.base.Success
import ir.norvizo.domain.interaction.authentication.ConfirmCodeUseCaseImple
import ir.norvizo.domain.interaction.authentication.LoginUseCaseImple
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubserver.ContentServer

/** The OTP login round trip through the login and confirm-code use cases and their repositories. */
@RunWith(RobolectricTestRunner::class)
class LoginUseCasesTest {
    private lateinit var server: ContentServer

    @Before
    fun start() {
        server = ContentServer.start(0)
        System.setProperty("norvizo.server", server.baseUrl())
        // TODO(domain2): drop once App.appModules holds the repository module (waits for DatabaseDao).
        loadKoinModules(module {
            single<Connectivity> { ConnectivityImpl(RuntimeEnvironment.getApplication()) }
            single { CoroutineContextProvider() }
        })
    }

    @After
    fun stop() {
        System.clearProperty("norvizo.server")
        server.stop()
    }

    @Test
    fun otpLoginGivesAToken() = runBlocking {
        val api = Retrofit.Builder().baseUrl(serverUrl("https://mediahub.example/api/"))
            .addConverterFactory(GsonConverterFactory.create()).build().create(WebApi::class.java)
        val preferences = SharedPreferences(RuntimeEnvironment.getApplication())
        val mobile = "09120000001"
        assertTrue(LoginUseCaseImple(LoginRepositoryImple(api, preferences)).login(LoginUserModel(mobile)) is Success)
        val confirm = ConfirmCodeUseCaseImple(ConfirmCodeRepositoryImple(api, preferences))
        assertTrue(confirm.codeConfirmation(ConfirmCodeRequeestBody(mobile, "000000x", mobile)) is Failure)
        val token = confirm.codeConfirmation(ConfirmCodeRequeestBody(mobile, server.otpFor(mobile), mobile))
        assertTrue((token as Success).data!!.accessToken.isNotBlank())
    }
}
