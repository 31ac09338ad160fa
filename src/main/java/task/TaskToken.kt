/*
 * Links a task to a running flag, which starts as false.
 */
package task

class TaskToken(val task: ContinuousTask) {
    var running: Boolean = false
}
