/*
 * Fixed set of notification action kinds; reordering the constants changes their ordinals.
 */
package notification

enum class ActionType {

    DISMISS,

    TRACK_DATA,

    NAVIGATE,

    SHARE,

    COPY_TEXT,

    CALL,

    SMS,

    CUSTOM_ACTION,

    CONDITION_ACTION,

    USER_INPUT,

    REQUEST_NOTIFICATION_PERMISSION,

    NAVIGATE_SETTINGS_NOTIFICATIONS
}
