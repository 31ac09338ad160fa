package api

import auth.AuthSettings

/**
 * The app's session as the network layer sees it. It is also the AuthSettings of the token
 * authenticator: the refresh request names the user by getFirstName(), renewed tokens go to
 * updateSession, and a rejected refresh token logs the user out.
 */
interface SessionProvider : AuthSettings {
    fun getToken(): String
    fun getFirstName(): String
    fun getRefreshToken(): String
    fun updateSession(token: String, expiresAt: String, refreshToken: String)
    fun logout()

    override fun token(): String = getToken()

    override fun userName(): String = getFirstName()

    override fun refreshToken(): String = getRefreshToken()

    override fun saveTokens(token: String, expiresAt: String, refreshToken: String) =
        updateSession(token, expiresAt, refreshToken)

    override fun clearTokens() = logout()
}
