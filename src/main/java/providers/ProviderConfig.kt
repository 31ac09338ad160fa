package providers

/**
 * Which location provider a location request should use.
 */
open class ProviderConfig
