/*
 * Supplies a log string of the activity's tag followed by a bare separator and no detail text.
 */
package push.permission

import com.moengage.pushbase.internal.activity.PermissionActivity

internal class PermissionErrorLog(private val activity: PermissionActivity) :
    () -> String {
    override fun invoke(): String {
        return "${activity.tag} () : "
    }
}
