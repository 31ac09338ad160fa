package network

import api.SessionProvider

/**
 * Reads the token from the session on every call, so a renewed token applies to the next request.
 */
class TokenProvider(private val session: SessionProvider) : auth.TokenProvider {
    override fun getToken(): String = session.getToken()
}
