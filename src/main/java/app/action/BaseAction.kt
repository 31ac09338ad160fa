/*
 * Common base for actions, each carrying the ActionType it stands for.
 */
package app.action

import notification.ActionType

abstract class BaseAction(val actionType: ActionType)
