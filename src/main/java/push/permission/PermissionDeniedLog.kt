/*
 * Supplies a log message, prefixed with the activity's tag, reporting that notification permission
 * was denied.
 */
package push.permission

import com.moengage.pushbase.internal.activity.PermissionActivity

internal class PermissionDeniedLog(private val activity: PermissionActivity) :
    () -> String {
    override fun invoke(): String {
        return "${activity.tag} requestNotificationPermissionLauncher : Permission Denied."
    }
}
