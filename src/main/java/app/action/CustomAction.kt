/*
 * An action carrying arbitrary string-keyed values; its text form lists only those pairs, not the
 * action type.
 */
package app.action

import notification.ActionType

class CustomAction(action: ActionType, keyValuePairs: HashMap<String, Any>) :
    app.action.BaseAction(action) {

    val keyValuePairs: Map<String, Any> = keyValuePairs

    override fun toString(): String {
        return "CustomAction(keyValuePairs=$keyValuePairs)"
    }
}
