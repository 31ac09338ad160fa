package networkconfig

import app.agent.ApiUrlsProvider
import app.agent.FeatureFlagImpl
import app.agent.SessionImpl
import app.agent.analytics.AgentEventTracker
import network.NetworkFailureLogger

/**
 * What the network stack takes from the app: the session (tokens, logout), the failure logger,
 * the event tracker, the certificate-transparency flag and the base URLs.
 */
interface NetworkDependencies {
    fun sessionManager(): SessionImpl
    fun networkFailureLogger(): NetworkFailureLogger
    fun eventTracker(): AgentEventTracker
    fun certTransparencyFlagProvider(): FeatureFlagImpl
    fun baseUrls(): ApiUrlsProvider
}
