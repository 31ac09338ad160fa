package networkconfig

/**
 * Base URLs of the two Retrofit adapters: the main API and the secure (payment) host.
 */
interface BaseUrls {
    fun mainUrl(): String
    fun secureUrl(): String
}
