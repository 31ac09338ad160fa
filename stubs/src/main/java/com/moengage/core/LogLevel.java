// Stand-in for com.moengage.core.LogLevel (MoEngage's Android SDK, moe-android-sdk, not served here).
package com.moengage.core;

/** SDK log levels, most verbose highest. */
public final class LogLevel {
    public static final int NO_LOG = 0;
    public static final int ERROR = 1;
    public static final int WARN = 2;
    public static final int INFO = 3;
    public static final int DEBUG = 4;
    public static final int VERBOSE = 5;

    private LogLevel() {
    }
}
