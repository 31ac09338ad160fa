// Stand-in for com.moengage.core.DataCenter (MoEngage's Android SDK, moe-android-sdk, not served here).
package com.moengage.core;

/** Which MoEngage data centre an app's data lives in; the stand-in only keeps the choice. */
public enum DataCenter {
    DATA_CENTER_1, DATA_CENTER_2, DATA_CENTER_3, DATA_CENTER_4
}
