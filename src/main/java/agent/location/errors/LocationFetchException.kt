/*
 * Exception carrying a fixed message for a failed agent location fetch.
 */
package agent.location.errors

class LocationFetchException : Exception() {
    override val message: String
    get() = "Unable to fetch Agent Location"
}
