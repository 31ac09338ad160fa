// Stand-in for com.moengage.core.MoECoreHelper (MoEngage's Android SDK, moe-android-sdk, not served here).
package com.moengage.core;

import android.content.Context;
import android.util.Log;

import com.moengage.core.analytics.MoEAnalyticsHelper;

public final class MoECoreHelper {
    private MoECoreHelper() {
    }

    /** Ends the user's session: the user attributes kept so far are dropped. */
    public static void logoutUser(Context context) {
        MoEAnalyticsHelper.clearUserAttributes();
        Log.i(MoEngage.TAG, "user logged out");
    }
}
