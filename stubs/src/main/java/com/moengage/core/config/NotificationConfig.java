// Stand-in for com.moengage.core.config.NotificationConfig (MoEngage's Android SDK, moe-android-sdk, not served here).
package com.moengage.core.config;

/** Push notification look: icons, colour, and whether several notifications may stay in the drawer. */
public final class NotificationConfig {
    public final int smallIcon;
    public final int largeIcon;
    public final int notificationColor;
    public final boolean isMultipleNotificationInDrawerEnabled;

    public NotificationConfig(int smallIcon, int largeIcon, int notificationColor, boolean isMultipleNotificationInDrawerEnabled) {
        this.smallIcon = smallIcon;
        this.largeIcon = largeIcon;
        this.notificationColor = notificationColor;
        this.isMultipleNotificationInDrawerEnabled = isMultipleNotificationInDrawerEnabled;
    }
}
