// Stand-in for com.moengage.core.config.FcmConfig (MoEngage's Android SDK, moe-android-sdk, not served here).
package com.moengage.core.config;

/** Whether the SDK registers for Firebase Cloud Messaging itself. */
public final class FcmConfig {
    public final boolean isRegistrationEnabled;

    public FcmConfig(boolean isRegistrationEnabled) {
        this.isRegistrationEnabled = isRegistrationEnabled;
    }
}
