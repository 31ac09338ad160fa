package auth

/**
 * The access token the auth interceptor puts on each request.
 */
interface TokenProvider {
    fun getToken(): String
}
