/*
 * Handler that also runs as its own Runnable; run passes its name to the runner.
 */
package task

import android.os.Handler

class ContinuousTask(val name: String?, val continuousTaskRunner: TaskRunner) :
    Handler(),
    Runnable {

    val token = TaskToken(this@ContinuousTask)

    override fun run() {
        continuousTaskRunner.execute(name)
    }

    fun stop() {
        // token.task is this object, so stop drops its own pending posts from its own queue.
        token.task.removeCallbacks(token.task)
        token.running = false
    }

    interface TaskRunner {
        fun execute(taskName: String?)
    }
}
