/*
 * Supplies a log prefix of the activity's tag and the requestNotificationPermission method name,
 * with no further text.
 */
package push.permission

import com.moengage.pushbase.internal.activity.PermissionActivity

internal class RequestPermissionLog(private val activity: PermissionActivity) :
    () -> String {
    override fun invoke(): String {
        return "${activity.tag} requestNotificationPermission() : "
    }
}
