package providers

/**
 * A provider chosen by its name, e.g. "gps" or "network".
 */
class NamedProviderConfig(val providerName: String) : ProviderConfig()
