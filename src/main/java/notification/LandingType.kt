/*
 * Three kinds of landing destination used in the notification package.
 */
package notification

enum class LandingType {
    SCREEN,
    DEEP_LINKING,
    RICH_LANDING
}
