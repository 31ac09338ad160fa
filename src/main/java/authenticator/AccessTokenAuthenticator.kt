/*
 * Gives OkHttp a way to recover from an authentication challenge by refreshing the stored bearer
 * token and retrying the failed request. A mutex makes concurrent challenges refresh one at a
 * time, so a caller that waited can reuse a token another caller already saved. The refresh
 * service is called up to three times. Tokens are saved on success. A 403, or a body code of 1001
 * or 1002, clears the stored tokens and stops the retries. Every outcome is reported to the
 * analytics tracker, except when a waiting caller can simply reuse the newer token.
 */
package authenticator

import analytics.AnalyticsTracker
import api.RefreshResult
import auth.AuthSettings
import com.dorbelia.core_network.token.RefreshTokenRequest
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import network.safeApiCall
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import org.json.JSONObject
import retrofit2.HttpException
import refresh.RefreshService as TokenRefreshService
import java.util.HashMap
import kotlin.coroutines.EmptyCoroutineContext

internal class AccessTokenAuthenticator(
    private val tokenRefreshService: TokenRefreshService,
    private val settings: AuthSettings,
    private val analytics: AnalyticsTracker,
) : Authenticator {
    private val mutex: Mutex = Mutex()

    /**
     * OkHttp calls this after a challenge response; a returned request is retried, while null
     * hands the failed response back to the caller.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        // Read before taking the lock, so a later mismatch shows that another caller refreshed
        // while this one waited.
        val failedToken = settings.token()
        val existingAuthHeader = response.request.headers["Authorization"]

        // Only requests that already sent a Bearer header are retried; anything else gives up at
        // once.
        if (existingAuthHeader == null || !existingAuthHeader.startsWith("Bearer ")) {
            return null
        }

        // Authenticator is synchronous, so the coroutine mutex is driven inside runBlocking, which
        // blocks this network thread until a refresh finishes.
        return runBlocking(EmptyCoroutineContext) {
            mutex.lock()
            try {
                val currentToken = settings.token()
                if (failedToken != currentToken) {
                    return@runBlocking response.request.withAuthHeader(currentToken)
                }

                val params = RefreshTokenRequest(settings.userName(), settings.refreshToken())
                var lastError: Throwable? = null
                // Each failed attempt is logged and retried, and after the third failure the loop
                // falls through to the final event and null.
                repeat(3) {
                    val result = safeApiCall { tokenRefreshService.refresh(params) }
                    when (result) {
                        is RefreshResult.Success -> {
                            val updatedAuthRequest = response.request.withAuthHeader(
                                result.response?.token ?: ""
                            )
                            // The retried request is built first, and the tokens are saved only
                            // when the success carries a response body.
                            return@runBlocking updatedAuthRequest.also {
                                result.response?.let { tokens ->
                                    settings.saveTokens(
                                        tokens.token,
                                        tokens.expiresAt,
                                        tokens.refreshToken
                                    )
                                }
                            }
                        }

                        is RefreshResult.Failure -> {
                            lastError = result.error
                            if (lastError is HttpException) {
                                val response = (lastError as HttpException).response()
                                // Stays 0 when the error body is missing, is not JSON or has no
                                // integer "code", because parse errors are swallowed.
                                var code = 0
                                try {
                                    response?.errorBody()?.string()
                                        ?.let { JSONObject(it).getInt("code") }
                                        ?.let {
                                            code = it
                                        }
                                } catch (e: Exception) {
                                    //nothing to do
                                }
                                val statusCode = response?.raw()?.code ?: 0
                                // These cases clear the stored tokens and return null without
                                // further attempts; any other HTTP or non-HTTP failure is logged
                                // and retried.
                                if (statusCode == 403 || code == 1001 || code == 1002) {
                                    analytics.logEvent(
                                        "refresh_token_not_valid",
                                        analytics.buildErrorMap(statusCode, code, "")
                                    )
                                    settings.clearTokens()
                                    return@runBlocking null
                                }
                            }
                            logRefreshFailure(lastError)
                        }
                    }
                }
                analytics.logEvent("refreshing_auth_token_failed",HashMap())
                null
            } finally {
                // Unlocking in finally also covers early returns and exceptions, which would
                // otherwise leave later authentications waiting on the mutex forever.
                mutex.unlock()
            }
        }
    }

    private fun logRefreshFailure(error: Throwable?) {
        // A null error still produces a message, made of the word null twice.
        val message = "${error?.javaClass?.simpleName}  ${error?.message}"
        analytics.logEvent(
            "refresh_token_api_io_failure",
            analytics.buildErrorMap(0, 0, message)
        )
    }

    /**
     * header() replaces any earlier Authorization value, and a null token is written as the text
     * null.
     */
    private fun Request.withAuthHeader(token: String?): Request {
        return this.newBuilder().header("Authorization", "Bearer $token").build()
    }
}
