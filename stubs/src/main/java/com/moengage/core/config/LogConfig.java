// Stand-in for com.moengage.core.config.LogConfig (MoEngage's Android SDK, moe-android-sdk, not served here).
package com.moengage.core.config;

/** The SDK's log level ({@link com.moengage.core.LogLevel}) and whether it logs in release builds. */
public final class LogConfig {
    public final int level;
    public final boolean isEnabledForReleaseBuild;

    public LogConfig(int level, boolean isEnabledForReleaseBuild) {
        this.level = level;
        this.isEnabledForReleaseBuild = isEnabledForReleaseBuild;
    }
}
