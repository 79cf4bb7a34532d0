/*
 * Each test starts a ContentServer on AppRun.port and publishes its base URL in the norvizo.server
 * system property, then clears the property and stops the server afterwards. The test takes both
 * use cases from Koin's global context and sends one wrong code and one right code.
 */
package ir.norvizo.domain.interaction

import ir.norvizo.AppRun
import ir.norvizo.data.networking.requestModel.ConfirmCodeRequestBody
import ir.norvizo.data.networking.requestModel.LoginUserModel
import ir.norvizo.domain.base.Failure
import ir.norvizo.domain.base.Success
import ir.norvizo.domain.interaction.authentication.ConfirmCodeUseCase
import ir.norvizo.domain.interaction.authentication.LoginUseCase
import ir.norvizo.onMainLooper
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import stubserver.ContentServer

/** The OTP login round trip through the login and confirm-code use cases and their repositories. */
@RunWith(RobolectricTestRunner::class)
class LoginUseCasesTest {
    private lateinit var server: ContentServer

    @Before
    fun start() {
        server = ContentServer.start(AppRun.port)
        System.setProperty("norvizo.server", server.baseUrl())
    }

    @After
    fun stop() {
        // Cleared before the server stops, so no later test sees the address of a stopped server.
        System.clearProperty("norvizo.server")
        server.stop()
    }

    @Test
    fun otpLoginGivesAToken() = onMainLooper {
        val koin = GlobalContext.get()
        val mobile = "09120000001"
        assertTrue(koin.get<LoginUseCase>().login(LoginUserModel(mobile)) is Success)
        val confirm = koin.get<ConfirmCodeUseCase>()
        // A code the server never issued must fail before the real one from server.otpFor
        // succeeds.
        assertTrue(confirm.codeConfirmation(ConfirmCodeRequestBody(mobile, "000000x", mobile)) is Failure)
        val token = confirm.codeConfirmation(ConfirmCodeRequestBody(mobile, server.otpFor(mobile), mobile))
        // The cast throws, and so fails the test, if the right code still gave a Failure.
        assertTrue((token as Success).data!!.accessToken.isNotBlank())
    }
}
