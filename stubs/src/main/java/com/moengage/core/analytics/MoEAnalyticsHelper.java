// Stand-in for com.moengage.core.analytics.MoEAnalyticsHelper (MoEngage's Android SDK, moe-android-sdk, not served here).
package com.moengage.core.analytics;

import android.content.Context;
import android.util.Log;

import com.moengage.core.Properties;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * User attributes, kept in memory and written to the log; nothing is sent. The attribute names are the
 * SDK's reserved ones (USER_ATTRIBUTE_UNIQUE_ID, USER_ATTRIBUTE_USER_FIRST_NAME, ...).
 */
public final class MoEAnalyticsHelper {
    private static final String TAG = "MoEngage";
    private static final Map<String, Object> userAttributes = Collections.synchronizedMap(new LinkedHashMap<>());

    private static final List<String> trackedEvents = Collections.synchronizedList(new ArrayList<>());

    private MoEAnalyticsHelper() {
    }

    public static void setUniqueId(Context context, String uniqueId) {
        setUserAttribute(context, "USER_ATTRIBUTE_UNIQUE_ID", uniqueId);
    }

    public static void setFirstName(Context context, String value) {
        setUserAttribute(context, "USER_ATTRIBUTE_USER_FIRST_NAME", value);
    }

    public static void setLastName(Context context, String value) {
        setUserAttribute(context, "USER_ATTRIBUTE_USER_LAST_NAME", value);
    }

    public static void setUserName(Context context, String value) {
        setUserAttribute(context, "USER_ATTRIBUTE_USER_NAME", value);
    }

    public static void setMobileNumber(Context context, String value) {
        setUserAttribute(context, "USER_ATTRIBUTE_USER_MOBILE", value);
    }

    public static void setEmailId(Context context, String value) {
        setUserAttribute(context, "USER_ATTRIBUTE_USER_EMAIL", value);
    }

    /** Written to the log with its attributes; the events tracked so far are kept in memory. */
    public static void trackEvent(Context context, String eventName, Properties properties) {
        trackedEvents.add(eventName);
        Log.d(TAG, "event " + eventName + " " + properties.getAttributes());
    }

    private static void setUserAttribute(Context context, String name, Object value) {
        userAttributes.put(name, value);
        Log.d(TAG, "user attribute " + name + " = " + value);
    }

    /** The stand-in's own: the user attributes set so far. */
    public static Map<String, Object> getUserAttributes() {
        synchronized (userAttributes) {
            return new HashMap<>(userAttributes);
        }
    }

    /** The stand-in's own: the names of the events tracked so far. */
    public static List<String> getTrackedEvents() {
        synchronized (trackedEvents) {
            return new ArrayList<>(trackedEvents);
        }
    }

    /** The stand-in's own: drops the user attributes (a logout). */
    public static void clearUserAttributes() {
        userAttributes.clear();
    }
}
