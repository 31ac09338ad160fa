package api

import networkconfig.FailureLogger

/**
 * What the app hands the network layer: its session, base URLs, event and failure loggers, and
 * security flags.
 */
interface ApiConfig {
    fun sessionProvider(): SessionProvider
    fun baseUrls(): BaseUrls
    fun eventLogger(): EventLogger
    fun failureLogger(): FailureLogger
    fun securityFeatureFlags(): SecurityFeatureFlags
}
