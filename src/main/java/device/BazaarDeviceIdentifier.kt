package device

/**
 * Identifies this device to the backend (the deviceId of the login request's client info).
 */
interface BazaarDeviceIdentifier {
    fun getDeviceId(): String
}
