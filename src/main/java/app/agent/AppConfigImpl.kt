package app.agent

import api.ApiConfig
import app.agent.analytics.AgentEventTracker
import app.agent.analytics.AnalyticsHolder
import featureflag.FeatureFlags
import network.NetworkFailureLogger
import networkconfig.NetworkDependencies

class AppConfigImpl(
    val session: SessionImpl,
    val analytics: AnalyticsHolder,
    val storage: NetworkFailureLogger,
    val featureFlags: FeatureFlags
) : ApiConfig, NetworkDependencies {

    // The system property "agent.apiBaseUrl" points the app at another server (runs and tests); read on each use,
    // so a server set after this object is built still counts.
    val apiBaseUrl: String get() = System.getProperty("agent.apiBaseUrl", "https://api.example/")

    // The system property "agent.paymentBaseUrl" does the same for the payment host.
    val paymentBaseUrl: String get() = System.getProperty("agent.paymentBaseUrl", "https://checkout.example/")

    /**
     * A new AnalyticsImpl is created on each call, but all of them share one AnalyticsHolder.
     */
    override fun eventLogger(): AnalyticsImpl {
        return AnalyticsImpl(analytics)
    }

    /**
     * Returns the same logger and session instances every time.
     */
    override fun failureLogger(): NetworkFailureLogger {
        return storage
    }

    override fun sessionProvider(): SessionImpl {
        return session
    }

    /**
     * A new FeatureFlagImpl and ApiUrlsProvider are created on each call.
     */
    override fun securityFeatureFlags(): FeatureFlagImpl = FeatureFlagImpl(featureFlags)

    /**
     * The same session, logger and flags, as the network stack's dependencies name them; the event
     * tracker sends through the shared AnalyticsHolder.
     */
    override fun sessionManager(): SessionImpl = session

    override fun networkFailureLogger(): NetworkFailureLogger = storage

    override fun eventTracker(): AgentEventTracker = AgentEventTracker(analytics.tracker)

    override fun certTransparencyFlagProvider(): FeatureFlagImpl = securityFeatureFlags()

    override fun baseUrls(): ApiUrlsProvider {
        return ApiUrlsProvider(this)
    }
}
