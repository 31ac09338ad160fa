package api

/**
 * The app's API and payment base URLs; they are the main and secure URLs of the network stack.
 */
interface BaseUrls : networkconfig.BaseUrls {
    fun apiBaseUrl(): String
    fun paymentBaseUrl(): String

    override fun mainUrl(): String = apiBaseUrl()

    override fun secureUrl(): String = paymentBaseUrl()
}
