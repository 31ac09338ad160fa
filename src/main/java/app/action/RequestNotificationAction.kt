/*
 * An action carrying a request count, which is all its toString shows.
 */
package app.action

import notification.ActionType

class RequestNotificationAction(action: ActionType, val requestCount: Int) : BaseAction(action) {
    override fun toString(): String {
        return "RequestNotificationAction(requestCount=$requestCount)"
    }
}
