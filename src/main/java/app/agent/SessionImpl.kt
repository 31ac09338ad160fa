/*
 * Exposes the stored agent's tokens and name to the network layer and writes refreshed tokens
 * back; logout is passed to the LogoutCallback.
 */
package app.agent

import api.SessionProvider
import app.session.UserSessionRepository

class SessionImpl(
    private val userRepository: UserSessionRepository,
    private val logoutCallback: LogoutCallback
) : SessionProvider {

    /**
     * With no stored agent, each getter returns an empty string.
     */
    override fun getToken(): String {
        return userRepository.agent?.token ?: ""
    }

    override fun getFirstName(): String {
        return userRepository.agent?.firstName ?: ""
    }

    override fun getRefreshToken(): String {
        return userRepository.agent?.refreshToken ?: ""
    }

    /**
     * Does nothing without a stored agent. An empty refreshToken keeps the saved one:
     * updateSession("t2", exp, "") changes only the token and the expiry.
     */
    override fun updateSession(token: String, expiresAt: String, refreshToken: String) {
        userRepository.agent?.let {
            userRepository.saveAgent(
                agent = it.copy(
                    token = token,
                    refreshToken = refreshToken.ifEmpty { it.refreshToken },
                    expiresAt = expiresAt
                )
            )


        }
    }

    override fun logout() {
        logoutCallback.onUserLogout()
    }
}
