/*
 * Forces a 401 by replacing the logged-in session's access token, then checks what
 * AccessTokenAuthenticator does. With a good refresh token, both tokens are renewed and the call
 * succeeds. With an unknown one, the session is logged out and the 401 reaches the caller.
 */
package datalayer

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import repository.MetricsRepositoryHolder
import retrofit2.HttpException

/** A 401 makes the app's AccessTokenAuthenticator refresh through RefreshService (or log out when refused). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TokenRefreshTest {
    private val net = AppNetwork(RuntimeEnvironment.getApplication())
    private val metrics = MetricsRepositoryHolder(net.api)

    @After
    fun tearDown() = net.close()

    @Test
    fun rejectedAccessTokenIsRefreshedAndTheCallRetried() = runBlocking {
        net.login("03001234567", "Karachi@123")
        // Kept to show that the refresh also issues a new refresh token.
        val refreshToken = net.session.getRefreshToken()
        net.session.agent = net.session.agent!!.copy(token = "at_stale")
        // No exception here means the retried call succeeded.
        metrics.agentApi.getPerformanceReport()
        assertNotEquals("at_stale", net.session.getToken())
        assertNotEquals(refreshToken, net.session.getRefreshToken())
        assertFalse(net.session.loggedOut)
    }

    @Test
    fun refusedRefreshTokenLogsOut() = runBlocking {
        net.login("03001234567", "Karachi@123")
        // With the refresh token unknown too, the refresh is refused.
        net.session.agent = net.session.agent!!.copy(token = "at_stale", refreshToken = "rt_unknown")
        val code = try {
            metrics.agentApi.getPerformanceReport(); 0
        } catch (e: HttpException) {
            e.code()
        }
        assertEquals(401, code)
        assertTrue(net.session.loggedOut)
        // The logout is also recorded under this analytics event name.
        assertTrue("refresh_token_not_valid" in net.events.names)
    }
}
