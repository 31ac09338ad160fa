/*
 * Supplies a log message, prefixed with the activity's tag, stating that notification permission
 * is being requested.
 */
package push.permission

import com.moengage.pushbase.internal.activity.PermissionActivity

internal class RequestingPermissionLog(private val activity: PermissionActivity) :
    () -> String {
    override fun invoke(): String {
        return "${activity.tag} requestNotificationPermission() : Requesting permission"
    }
}
