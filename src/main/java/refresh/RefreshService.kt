package refresh

import com.dorbelia.core_network.token.RefreshTokenRequest
import com.dorbelia.core_network.token.RefreshTokenResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Renews the access token with the refresh token. Built on its own client without the auth
 * interceptor or authenticator, so a refresh can never trigger another refresh.
 */
internal interface RefreshService {

    @POST("agent/session/refresh")
    suspend fun refresh(@Body request: RefreshTokenRequest): RefreshTokenResponse
}
