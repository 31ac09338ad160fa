/*
 * Walks the login journey from a cold launch in a Robolectric sandbox and checks each refusal and
 * session case. toOtpScreen types the phone and password and returns the OTP screen,
 * answerPermissions plays the system permission dialog for the activity's last request, and
 * userRepository reads the session the app saved. Tests that begin past login first save an agent
 * through AppStart, and tearDown closes the network and forgets the app state after each test.
 */
package com.tech.bazaar.agent.start

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import app.di.AppComponent
import app.di.HiltApplication
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.ui.HomeActivity
import com.tech.bazaar.agent.ui.customer.view.CustomerFragment
import com.tech.bazaar.agent.ui.customer.view.LocationPermissionFragment
import com.tech.bazaar.agent.ui.dialog.BazaarGeneralDialog
import com.tech.bazaar.agent.ui.login.view.LoginFragment
import com.tech.bazaar.agent.ui.login.view.LoginOTPFragment
import com.tech.bazaar.agent.ui.login.view.LoginPasswordFragment
import datalayer.AppNetwork
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import android.widget.TextView

/** From the launcher: log in with password and OTP (typed or read from the SMS), grant location, refusals, token refresh, forced logout, logout. */
@RunWith(RobolectricTestRunner::class)
class LoginJobTest {
    companion object {
        @BeforeClass @JvmStatic
        fun keystore() = AppStart.keystore()
    }

    private val net = AppNetwork(RuntimeEnvironment.getApplication())

    @After
    fun tearDown() {
        net.close()
        AppStart.forget()
    }

    /**
     * Reaches the repository through the application's generated Hilt component, so the test reads
     * the session the app itself saved.
     */
    private fun userRepository() =
        ((RuntimeEnvironment.getApplication() as HiltApplication).generatedComponent() as AppComponent).userRepository.get()

    /** Phone, then password: the OTP screen, with the SMS the stand-in sent. */
    private fun toOtpScreen(activity: HomeActivity): LoginOTPFragment {
        val login = AppStart.screen(activity) as LoginFragment
        login.binding.phoneNumberInput.setText("03001234567")
        login.binding.sendOtpButton.performClick()
        // AppStart.until reports success as a Boolean, so each wait is wrapped in an assertion.
        assertTrue(AppStart.until { AppStart.destination(activity) == "loginPasswordFragment" })

        val password = AppStart.screen(activity) as LoginPasswordFragment
        // The two-way binding's watcher comes with the binding's first frame, as before a user can type.
        assertTrue(AppStart.until { !password.binding.hasPendingBindings() })
        // Typed only after the first frame, so the two-way binding carries it into the view
        // model's password field.
        password.binding.passwordInput.setText("Karachi@123")
        password.binding.loginButton.performClick()
        // On failure the message shows the password, login state and token held by the view model,
        // which tells a lost input apart from a refused login.
        assertTrue("${password.viewModel.password.get()} ${password.viewModel.loginState.value} ${password.viewModel.token}",
            AppStart.until { AppStart.destination(activity) == "loginOTPFragment" })
        return AppStart.screen(activity) as LoginOTPFragment
    }

    @Test
    fun agentLogsInWithPasswordAndOtpGrantsLocationAndReachesTheMap() {
        val controller = AppStart.launch()
        val activity = controller.get()
        // Typing the code the network issued for this phone completes the login without a button
        // press.
        toOtpScreen(activity).binding.otpView.text = net.otp("03001234567")
        assertTrue(AppStart.until { AppStart.destination(activity) == "locationPermissionFragment" })
        assertEquals("Ali Raza", userRepository().agent?.firstName)

        // The system's permission dialogs: the agent allows what each asks for, the activity pauses and resumes around them.
        (AppStart.screen(activity) as LocationPermissionFragment).binding.btnAllow.performClick()
        // The first request asks for fine and coarse location together, compared as a set so that
        // their order does not matter.
        assertEquals(setOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            answerPermissions(activity, grant = true).toSet())
        // Background location comes in a second request of its own, after the foreground grant.
        assertEquals(listOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION), answerPermissions(activity, grant = true).toList())
        // Replays the pause and resume around the system dialog before the map is expected.
        controller.pause().resume()
        assertTrue(AppStart.until { AppStart.destination(activity) == "customerFragment" })
    }

    /** The system's dialog answers the app's last permission request: it grants (or denies) just what was asked for. */
    private fun answerPermissions(activity: HomeActivity, grant: Boolean): Array<String> {
        // Settles first so that the fragment's request has reached the activity before it is read.
        AppStart.settle()
        val request = shadowOf(activity).lastRequestedPermission
        // Granting at the application shadow makes later permission checks agree with the result
        // delivered below; on deny nothing is granted.
        if (grant) shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
        // One result per requested permission, all granted or all denied.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED })
        return request.requestedPermissions
    }

    @Test
    fun deniedLocationShowsTheDialogWhoseOkOpensTheAppsSettings() {
        // A saved agent without the permission starts on the permission screen.
        AppStart.saveAgent(net, "03001234567", "Karachi@123")
        val activity = AppStart.launch().get()
        (AppStart.screen(activity) as LocationPermissionFragment).binding.btnAllow.performClick()
        answerPermissions(activity, grant = false)
        AppStart.settle()
        // With the request denied, the activity shows exactly one dialog, whose subtitle text
        // serves as its OK button.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<BazaarGeneralDialog>().single()
        assertEquals("OK", dialog.binding.subtitleText.text)
        dialog.binding.subtitleText.performClick()
        // The OK click opens the system's details page for this app's package.
        val settings = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + activity.packageName, settings.dataString)
    }

    @Test
    fun smsRetrieverFillsTheCodeFromTheSms() {
        val activity = AppStart.launch().get()
        val otp = toOtpScreen(activity)
        // The test sends as Play services does, holding the retriever's permission.
        shadowOf(activity.application).grantPermissions(SmsRetriever.SEND_PERMISSION)
        // A successful retriever status together with the text of the last SMS sent to this phone.
        activity.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, net.server.lastSms("03001234567")))
        // Lets the receiver run and fill the OTP field.
        AppStart.settle()
        assertEquals(net.otp("03001234567"), otp.binding.otpView.text)
    }

    @Test
    fun emptyPhoneWrongPasswordAndWrongOtpAreRefusedOnTheirScreens() {
        val activity = AppStart.launch().get()
        val login = AppStart.screen(activity) as LoginFragment
        // With the phone field empty, the click neither navigates nor sends an SMS.
        login.binding.sendOtpButton.performClick()
        AppStart.settle()
        assertEquals("loginFragment", AppStart.destination(activity))
        assertEquals(null, net.server.lastSms("03001234567"))

        login.binding.phoneNumberInput.setText("03001234567")
        login.binding.sendOtpButton.performClick()
        assertTrue(AppStart.until { AppStart.destination(activity) == "loginPasswordFragment" })
        val password = AppStart.screen(activity) as LoginPasswordFragment
        // The two-way binding's watcher comes with the binding's first frame, as before a user can type.
        assertTrue(AppStart.until { !password.binding.hasPendingBindings() })
        // A password one character off from the saved one.
        password.binding.passwordInput.setText("Karachi@124")
        password.binding.loginButton.performClick()
        assertTrue("${password.viewModel.password.get()} ${password.viewModel.loginState.value} ${password.viewModel.token}",
            AppStart.until { ShadowToast.getLatestToast() != null })
        // The refusal is a toast with a custom view, read by toastText, while the screen stays
        // put.
        assertEquals(activity.getString(R.string.login_failure_password_not_found_message), toastText())
        assertEquals("loginPasswordFragment", AppStart.destination(activity))

        // Cleared so that the next wait needs a fresh toast, not the password one.
        ShadowToast.reset()
        password.binding.passwordInput.setText("Karachi@123")
        password.binding.loginButton.performClick()
        assertTrue(AppStart.until { AppStart.destination(activity) == "loginOTPFragment" })
        (AppStart.screen(activity) as LoginOTPFragment).binding.otpView.text = net.otp("03001234567").map { '0' + ('9' - it) }.joinToString("")
        assertTrue(AppStart.until { ShadowToast.getLatestToast() != null })
        assertEquals(activity.getString(R.string.login_failure_incorrect_otp), toastText())
        assertEquals("loginOTPFragment", AppStart.destination(activity))
        // A wrong code leaves no valid session even though the password was accepted.
        assertEquals(false, userRepository().isAgentValid())
    }

    /**
     * Throws a null pointer exception if the toast has no custom view.
     */
    private fun toastText() = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.alertMessage).text

    @Test
    fun refusedRefreshTokenLogsOutThroughTheDialogsButton() {
        AppStart.saveAgent(net, "03001234567", "Karachi@123")
        // Overwrites the saved session with a stale access token and an unknown refresh token,
        // keeping the rest of the agent.
        userRepository().saveAgent(net.session.agent!!.copy(token = "at_stale", refreshToken = "rt_forgotten"))
        AppStart.grantLocation()
        val activity = AppStart.launch().get()
        // With the refresh refused, the app shows the logout dialog on its own.
        assertTrue(AppStart.until { activity.supportFragmentManager.fragments.any { it is BazaarGeneralDialog } })
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<BazaarGeneralDialog>().single()
        assertEquals(activity.getString(R.string.logout_button), dialog.binding.subtitleText.text)
        dialog.binding.subtitleText.performClick()
        assertTrue(AppStart.until { AppStart.destination(activity) == "loginFragment" })
        assertEquals(false, userRepository().isAgentValid())
    }

    @Test
    fun expiredTokenIsRefreshedOnTheNextCall() {
        AppStart.saveAgent(net, "03001234567", "Karachi@123")
        // Only the access token is stale; the refresh token is still the one issued at login.
        val stale = net.session.agent!!.copy(token = "at_stale")
        userRepository().saveAgent(stale)
        AppStart.grantLocation()
        AppStart.launch()
        // No screen is checked: the test waits until some call after the launch has replaced the
        // token.
        assertTrue(AppStart.until { userRepository().agent?.token != "at_stale" })
        // The refresh also rotates the refresh token.
        assertNotEquals(stale.refreshToken, userRepository().agent?.refreshToken)
    }

    @Test
    fun logoutFromTheMapReturnsToLogin() {
        AppStart.saveAgent(net, "03001234567", "Karachi@123")
        AppStart.grantLocation()
        val activity = AppStart.launch().get()
        val map = AppStart.screen(activity) as CustomerFragment
        // Fires the toolbar's logout item directly, with no menu shown.
        map.binding.phoneSection.toolbar.menu.performIdentifierAction(R.id.action_logout, 0)
        AppStart.settle()
        // The confirmation dialog lives in the map's parent fragment manager, and its subtitle is
        // the confirm button.
        val dialog = map.parentFragmentManager.fragments.filterIsInstance<BazaarGeneralDialog>().single()
        dialog.binding.subtitleText.performClick()
        assertTrue(AppStart.until { AppStart.destination(activity) == "loginFragment" })
        assertEquals(false, userRepository().isAgentValid())
    }
}
