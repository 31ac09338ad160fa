// Stand-in for com.apptimize.Apptimize (Apptimize's Android SDK, not served here).
package com.apptimize;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Set-up and user attributes kept in memory. Feature flags and dynamic variables come from the JSON file named by the
 * system property {@value #FLAGS_SETTING} ({@code {"<name>": <value>, ...}}; a feature flag is on when its value is
 * {@code true}), read again on each call; with no file every flag is off and every variable has its default.
 */
public final class Apptimize {
    public static final String FLAGS_SETTING = "stubs.apptimize.flags";
    private static final String TAG = "Apptimize";

    private static String appKey;
    private static ApptimizeOptions options;
    private static String customerUserId;
    private static String pilotTargetingId;
    private static final Map<String, Object> userAttributes = Collections.synchronizedMap(new HashMap<>());

    private Apptimize() {
    }

    public static void setup(Context context, String appKey) {
        setup(context, appKey, new ApptimizeOptions());
    }

    public static void setup(Context context, String appKey, ApptimizeOptions options) {
        Apptimize.appKey = appKey;
        Apptimize.options = options;
        log("setup with app key " + appKey);
    }

    public static void setCustomerUserId(String userId) {
        customerUserId = userId;
    }

    public static void setPilotTargetingId(String id) {
        pilotTargetingId = id;
    }

    public static void setUserAttribute(String name, String value) {
        userAttributes.put(name, value);
    }

    public static void setUserAttribute(String name, int value) {
        userAttributes.put(name, value);
    }

    /** The stand-in's own: the attributes set so far. */
    public static Map<String, Object> getUserAttributes() {
        synchronized (userAttributes) {
            return new HashMap<>(userAttributes);
        }
    }

    public static boolean isFeatureFlagOn(String name) {
        return Boolean.TRUE.equals(flags().opt(name));
    }

    /** A dynamic variable's value from the flags file, or null when the file does not hold it. */
    static Object flagValue(String name) {
        JSONObject flags = flags();
        return flags.has(name) ? flags.opt(name) : null;
    }

    private static JSONObject flags() {
        String file = System.getProperty(FLAGS_SETTING);
        if (file == null || file.isEmpty()) {
            return new JSONObject();
        }
        try {
            return new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            log("cannot read flags from " + file + ": " + e);
            return new JSONObject();
        }
    }

    private static void log(String message) {
        if (options == null || options.getLogLevel() != ApptimizeOptions.LogLevel.OFF) {
            Log.i(TAG, message);
        }
    }
}
