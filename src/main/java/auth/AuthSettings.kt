package auth

/**
 * What the token authenticator reads and writes: the current token, the user name and refresh
 * token that a refresh request carries, saving renewed tokens, and clearing them when the refresh
 * token is rejected.
 */
interface AuthSettings {
    fun token(): String
    fun userName(): String
    fun refreshToken(): String
    fun saveTokens(token: String, expiresAt: String, refreshToken: String)
    fun clearTokens()
}
