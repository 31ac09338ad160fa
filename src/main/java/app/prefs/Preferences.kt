package app.prefs

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope

/**
 * The app's plain store: the customer (bazaarCustomer), the cash limit (cashLimitInfo), the
 * idempotency key, and the agent as older versions kept it (bazaarAgent, moved to the secured
 * store on first read). It is the application's default preferences file.
 */
fun Context.getAppPreferences(): SharedPreferences =
    applicationContext.getSharedPreferences(packageName + "_preferences", Context.MODE_PRIVATE)

/**
 * Settings the app is configured with remotely (topupAvailability, certTransKey,
 * locationTrackingDurationStartKey/EndKey, locationTrackingIntervalKey), kept apart from the
 * plain store and cleared with the session.
 */
fun Context.getConfigPreferences(): SharedPreferences =
    applicationContext.getSharedPreferences(packageName + "_config", Context.MODE_PRIVATE)

/**
 * The secured store holding the signed-in agent (bazaarAgent): values are encrypted, and writes
 * given to apply() reach the disk on [scope]. One instance per process, so every caller sees the
 * same values.
 */
fun Context.securedPreferences(scope: CoroutineScope): SecuredPreferences =
    SecuredPreferences.get(applicationContext, scope)
