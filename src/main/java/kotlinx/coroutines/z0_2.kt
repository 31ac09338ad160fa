/*
 * Adapts a java.util.concurrent Executor to y0_2 and l0_2, running blocks on it and using its
 * scheduling when it is a ScheduledExecutorService. On RejectedExecutionException, each submitting
 * method builds a CancellationException with the rejection as its cause and passes it to
 * JobCancellation.cancel. The work then goes to a fallback: p0_2.b for immediate blocks, and
 * h0_2.i for delays and timeouts. Equality, hashing, toString and shutdown all follow the wrapped
 * executor.
 */
package kotlinx.coroutines

import coroutines.JobCancellation
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import tasks.ScheduledTask

internal class z0_2(@JvmField val c: Executor) : y0_2(), l0_2 {
    override fun toString(): String = c.toString()

    init {
        val method = kotlinx.coroutines.internal.c_2.a
        // Scheduled thread pools get the reflected method invoked with true; any failure is ignored.
        try {
            val executor = c as? ScheduledThreadPoolExecutor
            if (executor != null) {
                method?.invoke(executor, true)
            }
        } catch (anYPoint: Throwable) {
        }
    }

    /**
     * Runs block on the wrapped executor. The context is used only if the executor rejects the
     * block.
     */
    override fun J0(context: CoroutineContext, block: Runnable) {
        try {
            c.execute(block)
        } catch (anYPoint: RejectedExecutionException) {
            val cacnellationexceptionError = CancellationException("The task was rejected")
            cacnellationexceptionError.initCause(anYPoint)
            JobCancellation.cancel(context, cacnellationexceptionError)
            // After the cancellation call, the block is still handed to p0_2.b.J0 rather than
            // dropped.
            p0_2.b.J0(context, block)
        }
    }

    /**
     * Schedules a ScheduledTask built from this wrapper and the continuation, to run after
     * timeMillis milliseconds; for example, 500 gives a 500 ms delay.
     */
    override fun K(timeMillis: Long, continuation: l_2<Unit>) {
        var scheduledFuture: ScheduledFuture<*>? = null
        val service = c as? ScheduledExecutorService
        if (service != null) {
            val scheduleResumeRunnable = ScheduledTask(2, this, continuation)
            try {
                scheduledFuture = service.schedule(scheduleResumeRunnable, timeMillis, TimeUnit.MILLISECONDS)
            } catch (anYPoint: RejectedExecutionException) {
                val cancellationError = CancellationException("The task was rejected")
                cancellationError.initCause(anYPoint)
                JobCancellation.cancel(continuation.e, cancellationError)
            }
        }
        if (scheduledFuture != null) {
            continuation.r(h_2(0, scheduledFuture))
            return
        }
        // Reached when c is not a ScheduledExecutorService or scheduling was rejected, so h0_2.i.K
        // takes the same arguments.
        h0_2.i.K(timeMillis, continuation)
    }

    override fun o0(timeout: Long, block: Runnable, context: CoroutineContext): r0_2 {
        var invokeRunnableWatchOnTimeout: ScheduledFuture<*>? = null
        val service = c as? ScheduledExecutorService
        if (service != null) {
            try {
                invokeRunnableWatchOnTimeout = service.schedule(block, timeout, TimeUnit.MILLISECONDS)
            } catch (anYPoint: RejectedExecutionException) {
                val cancelationError = CancellationException("The task was rejected")
                cancelationError.initCause(anYPoint)
                JobCancellation.cancel(context, cancelationError)
            }
        }
        return if (invokeRunnableWatchOnTimeout != null) {
            q0_2(invokeRunnableWatchOnTimeout)
        } else {
            h0_2.i.o0(timeout, block, context)
        }
    }

    /**
     * Using the identity hash of c matches equals below: two wrappers of the same executor
     * instance are equal and hash alike.
     */
    override fun hashCode(): Int {
        return System.identityHashCode(c)
    }

    override fun close() {
        (c as? ExecutorService)?.shutdown() }

    override fun equals(other: Any?): Boolean = other is z0_2 && other.c === c
}
