/*
 * Exception with a fixed user-facing message; it accepts no cause or custom text.
 */
package agent.location.errors

class LocationPermissionException : Exception() {
    override val message: String
        get() = "Order karnay ke liye location permission dena zaroori hai"
}
