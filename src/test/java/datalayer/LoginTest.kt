/*
 * Runs the login calls of login.SessionRepository and AgentApi against a StubServer through
 * AppNetwork: start a session, validate the password, then confirm the OTP read from the server's
 * last SMS. Refused steps surface as retrofit2.HttpException, and the status helper returns that
 * exception's status code.
 */
package datalayer

import android.app.Application
import com.tech.bazaar.agent.data.source.remote.login.SessionModel
import com.tech.bazaar.agent.data.source.remote.login.ValidateRequestModel
import kotlinx.coroutines.runBlocking
import login.SessionRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.HttpException

/** Login and MFA through login.SessionRepository and the app's network stack. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginTest {
    /**
     * Each test instance gets a fresh server, stopped in tearDown.
     */
    private val net = AppNetwork(RuntimeEnvironment.getApplication())
    private val repository = SessionRepository(net.api)

    @After
    fun tearDown() = net.close()

    /**
     * fail throws an AssertionError, which the catch does not take, so a call that succeeds ends
     * the test; the 0 only satisfies the expression's type. Any exception other than HttpException
     * also propagates.
     */
    private fun status(block: suspend () -> Unit): Int = try {
        runBlocking { block() }
        fail("refused call passed")
        0
    } catch (e: HttpException) {
        e.code()
    }

    @Test
    fun passwordThenOtpLogsTheAgentIn() = runBlocking {
        val start = repository.apiService.startSession(SessionModel("03001234567"))
        assertEquals(listOf("PASSWORD", "OTP"), start.mfaStepsList.map { it.name })
        val afterPassword = repository.validateLogin(ValidateRequestModel(start.token, "Karachi@123", null))
        // After the password the access token is still empty, and mfaToken carries the login on to
        // the OTP step.
        assertEquals("", afterPassword.token)
        val done = repository.api.validateOtp(ValidateRequestModel(afterPassword.mfaToken!!, net.otp("03001234567"), null))
        assertTrue(done.token.isNotEmpty() && done.refreshToken.isNotEmpty() && done.mfaToken.isNullOrEmpty())
        assertEquals("Ali Raza", done.userInfo.fullName)
        assertEquals(listOf("Bazaar Agent"), done.roles)
    }

    @Test
    fun wrongPasswordIsRefused() {
        val code = status {
            val start = repository.api.startSession(SessionModel("03001234567"))
            repository.validateLogin(ValidateRequestModel(start.token, "Karachi@124", null))
        }
        assertEquals(400, code)
    }

    @Test
    fun wrongOtpIsRefused() {
        val code = status {
            val start = repository.api.startSession(SessionModel("03011234568"))
            val mfa = repository.validateLogin(ValidateRequestModel(start.token, "Lead@2026", null)).mfaToken!!
            // Picks a code that surely differs from the one sent: if the real OTP is 000000 the
            // test sends 111111.
            val wrong = if (net.otp("03011234568") == "000000") "111111" else "000000"
            repository.api.validateOtp(ValidateRequestModel(mfa, wrong, null))
        }
        assertEquals(400, code)
    }

    @Test
    fun inactiveAgentCannotStartALogin() {
        // An inactive agent is refused with 403 at the very first call.
        assertEquals(403, status { repository.api.startSession(SessionModel("03031234570")) })
    }
}
