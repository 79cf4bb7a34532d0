/*
 * Runs the account flows inside a launched MainActivity against the stub server: OTP login from
 * the drawer, the code filled from a retrieved SMS, a refused code, logout clearing the stored
 * user and Room, the login gate, profile edits, avatar upload and token refresh. The top-level
 * helpers are internal so other tests in the package can reuse them; askCode stops on the code
 * screen, and logIn finishes it with the OTP the server issued for that number. all and find
 * search the whole fragment tree, so a screen is found whichever manager holds it.
 */
package ir.norvizo.app.ui.login

import android.Manifest
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import ir.norvizo.AppRun
import ir.norvizo.R
import app.main.MainActivityMenuClickListener
import ir.norvizo.app.ui.login.activation.ActiveCodeFragment
import ir.norvizo.app.ui.login.login.LoginFragment
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.app.ui.profile.editProfile.EditProfileFragment
import androidx.core.os.bundleOf
import ir.norvizo.app.ui.feature.DialogPicker
import ir.norvizo.app.ui.feature.connectionDialogs.LoadingDialog
import ir.norvizo.data.database.DatabaseDao
import ir.norvizo.onMainLooper
import org.koin.core.context.GlobalContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Depth-first: each fragment comes before its children; recursion ends at managers holding no
 * fragments.
 */
internal fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

/**
 * Returns the first added instance in that order, or null when none is added.
 */
internal inline fun <reified T : Fragment> find(fm: FragmentManager): T? = all(fm).filterIsInstance<T>().firstOrNull { it.isAdded }

/** Opens login from the drawer and sends [mobile]; returns the code screen. */
internal fun askCode(run: AppRun, main: MainActivity, mobile: String): ActiveCodeFragment {
    // Granted before the login screen opens, so the flow runs with the permission already held.
    shadowOf(run.app).grantPermissions(Manifest.permission.RECEIVE_SMS)
    // Menu index 1 leads to the login screen here; editProfile uses index 3 for the profile
    // editor.
    MainActivityMenuClickListener(main, 1).onClick(main.window.decorView)
    run.idle()
    val login = find<LoginFragment>(main.supportFragmentManager)!!
    login.binding.editText.setText(mobile)
    login.binding.button.performClick()
    // The 2000 ms idle lets the send-code request finish and the code screen open.
    run.idle(2000)
    return find<ActiveCodeFragment>(main.supportFragmentManager)!!
}

internal fun logIn(run: AppRun, main: MainActivity, mobile: String) {
    val code = askCode(run, main, mobile)
    // otpFor gives the code the stub issued for this number, so no real SMS is needed.
    code.binding.codeInput.setText(run.server.otpFor(mobile))
    code.binding.activeButton.performClick()
    run.idle(3000)
}

/** The account screens in the running app: OTP login from the drawer, a wrong code, logout, the login gate. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {

    /** Opens the profile editor from the drawer's user item. */
    private fun editProfile(run: AppRun, main: MainActivity): EditProfileFragment {
        MainActivityMenuClickListener(main, 3).onClick(main.window.decorView)
        run.idle(2000)
        return find<EditProfileFragment>(main.supportFragmentManager)!!
    }

    @Test
    fun loggingInWithTheOtpFromTheServerStoresTheTokenAndShowsTheUser() = AppRun().use { run ->
        val main = run.launchMain()
        logIn(run, main, "09120000007")
        assertTrue(main.appPreferences.isLoggedIn())
        assertTrue(main.appPreferences.getUserJson().isNotEmpty())
        assertEquals(View.VISIBLE, main.getBinding().userInfoLayout.visibility)
        // After a successful login the code screen is no longer added.
        assertNull(find<ActiveCodeFragment>(main.supportFragmentManager))
    }

    @Test
    fun theRetrievedSmsFillsTheCodeAndLogsIn() = AppRun().use { run ->
        val main = run.launchMain()
        val code = askCode(run, main, "09120000012")
        val otp = run.server.otpFor("09120000012")
        // Play services' SMS retriever hands the app's SMS over in this broadcast; the code is on the third line
        val sms = "<#> نوا\nکد ورود شما:\n$otp\nFA+9qCX9VSu"
        // Nothing presses the activate button here, so being logged in afterwards shows the
        // received SMS both filled the field and submitted it.
        main.sendBroadcast(android.content.Intent(com.google.android.gms.auth.api.phone.SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(com.google.android.gms.auth.api.phone.SmsRetriever.EXTRA_SMS_MESSAGE, sms))
        run.idle(3000)
        assertEquals(otp, code.binding.codeInput.text.toString())
        assertTrue(main.appPreferences.isLoggedIn())
    }

    @Test
    fun aWrongCodeIsRefused() = AppRun().use { run ->
        val main = run.launchMain()
        val code = askCode(run, main, "09120000008")
        val right = run.server.otpFor("09120000008")
        // Picks a code sure to differ from the real one: 4321 when the OTP is 1234, else 1234.
        code.binding.codeInput.setText(if (right == "1234") "4321" else "1234")
        code.binding.activeButton.performClick()
        run.idle(2000)
        assertTrue(!main.appPreferences.isLoggedIn())
        assertNotNull(code.viewModel.errorLiveData.value)
    }

    @Test
    fun logoutClearsTheUser() = AppRun().use { run ->
        val main = run.launchMain()
        logIn(run, main, "09120000009")
        // a sound's page keeps its detail in Room (not liked)
        main.navControllerLiveData!!.value!!.navigate(R.id.garteRenFragment, bundleOf("navaId" to "s1", "playAuto" to false))
        run.idle(2000)
        val dao = GlobalContext.get().get<DatabaseDao>()
        // The cached detail exists before logout, so the later empty check proves logout deleted
        // it.
        assertNotNull(onMainLooper { dao.loadGarteRen("s1") })
        main.getBinding().exitUserLayout.performClick()
        run.idle()
        // Logout first asks in a dialog tagged dialogQuestion; btnTrue confirms it.
        val dialog = main.supportFragmentManager.findFragmentByTag("dialogQuestion") as DialogFragment
        dialog.dialog!!.findViewById<View>(R.id.btnTrue).performClick()
        run.idle()
        assertTrue(!main.appPreferences.isLoggedIn())
        assertEquals(View.VISIBLE, main.getBinding().loginLayout.visibility)
        // the logout's clear runs off the main thread
        repeat(20) { if (onMainLooper { dao.loadAllItems() }!!.isNotEmpty()) run.idle(200) }
        assertEquals(emptyList<Any>(), onMainLooper { dao.loadAllItems() })
    }

    @Test
    fun theLoginGateSendsAGuestToLogin() = AppRun().use { run ->
        val main = run.launchMain()
        main.navControllerLiveData!!.value!!.navigate(R.id.limitAccessBottomSheet)
        run.idle()
        val sheet = find<ir.norvizo.app.ui.feature.LimitAccessBottomSheet>(main.supportFragmentManager)!!
        sheet.requireView().findViewById<View>(R.id.btnLogin).performClick()
        run.idle()
        assertEquals(R.id.loginFragment, main.navControllerLiveData!!.value!!.currentDestination!!.id)
    }

    @Test
    fun theProfileIsEditedAndTheNewValuesComeBack() = AppRun().use { run ->
        val main = run.launchMain()
        logIn(run, main, "09120000010")
        val edit = editProfile(run, main)
        // the provinces' answer closes the editor's loading box
        assertNull(find<LoadingDialog>(main.supportFragmentManager))
        edit.binding.secondEditText.setText("حسین")
        edit.binding.firstEditText.setText("33")
        // the gender field's picker (dial_picker) confirms its first entry
        edit.binding.thirdTextView.performClick()
        run.idle()
        // The later check expects مرد, so that must be the picker's first entry.
        find<DialogPicker>(main.supportFragmentManager)!!.requireView().findViewById<View>(R.id.btnTrue).performClick()
        run.idle()
        edit.binding.button.performClick()
        run.idle(2000)
        // Popping the editor itself makes the next editProfile build a fresh screen that reloads
        // the saved values instead of keeping the typed text.
        main.navControllerLiveData!!.value!!.popBackStack(R.id.editProfileFragment, true)
        run.idle()
        val again = editProfile(run, main)
        assertEquals("حسین", again.binding.secondEditText.text.toString())
        assertEquals("33", again.binding.firstEditText.text.toString())
        assertEquals("مرد", again.binding.thirdTextView.text.toString())
    }

    @Test
    fun aPickedAvatarIsUploadedAndSavedInTheProfile() = AppRun().use { run ->
        val main = run.launchMain()
        logIn(run, main, "09120000013")
        val edit = editProfile(run, main)
        edit.binding.imageView.performClick()
        run.idle()
        // the gallery answers the picker's intent with the chosen image
        val pick = shadowOf(main).nextStartedActivityForResult
        assertEquals(android.content.Intent.ACTION_GET_CONTENT, pick.intent.action)
        val image = byteArrayOf(1, 2, 3, 4, 5)
        val picked = android.net.Uri.parse("content://media/external/images/media/7")
        // Registering the stream makes reading the picked URI yield these five bytes;
        // receiveResult then delivers it as the gallery's RESULT_OK answer to the pick intent.
        shadowOf(main.contentResolver).registerInputStream(picked, java.io.ByteArrayInputStream(image))
        shadowOf(main).receiveResult(pick.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(picked))
        run.idle()
        edit.binding.secondEditText.setText("زهرا")
        edit.binding.button.performClick()
        val avatar = { run.call("GET", "/api/v1/user", token = main.appPreferences.getToken())["user"].asJsonObject["avatar"].asString }
        // the upload and the update are two calls; a busy machine may take a while
        repeat(20) { if (avatar().isEmpty()) run.idle(500) }
        assertTrue(avatar().isNotEmpty())
        // the server keeps the image under the name the profile loads it by
        assertTrue(image.contentEquals(java.net.URL(run.server.baseUrl() + "/dl1/images/${avatar()}_500.webp").readBytes()))
        // The editor's view model also holds the new avatar name, not only the server.
        assertEquals(avatar(), edit.viewModel.userModel.value!!.avatar)
    }

    @Test
    fun anExpiredTokenIsRefreshedOnTheNextCall() = AppRun().use { run ->
        val main = run.launchMain()
        // The stub server reads this property, so only tokens issued during this login last two
        // seconds; finally clears it even if logIn fails.
        System.setProperty("stubserver.tokenTtl", "2")
        try {
            logIn(run, main, "09120000011")
        } finally {
            System.clearProperty("stubserver.tokenTtl")
        }
        val old = main.appPreferences.getToken()
        // A real sleep past the two-second lifetime, so the stored token has expired.
        Thread.sleep(3000)
        // An authenticated use-case call: a Success together with a new, non-empty token shows the
        // client refreshed the token and the call went through.
        val result = ir.norvizo.onMainLooper {
            org.koin.core.context.GlobalContext.get().get<ir.norvizo.domain.interaction.favorite.GetUserFavoriteItemUseCase>()
                .getUserFavoriteItems(ir.norvizo.data.networking.requestModel.RowNavaModelRequest("", "10", "1"))
        }
        assertTrue(result is ir.norvizo.domain.base.Success)
        assertTrue(main.appPreferences.getToken().let { it.isNotEmpty() && it != old })
    }
}
