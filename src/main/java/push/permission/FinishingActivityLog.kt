/*
 * Supplies a log message, prefixed with the activity's tag, saying the permission launcher is
 * finishing the activity.
 */
package push.permission

import com.moengage.pushbase.internal.activity.PermissionActivity

internal class FinishingActivityLog(private val activity: PermissionActivity) : () -> String {
    override fun invoke(): String {
        return "${activity.tag} requestNotificationPermissionLauncher : Finishing activity."
    }
}
