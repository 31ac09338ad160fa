package sdk.core

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

//Responsible for managing threads executing asynchronous tasks in the SDK

internal object ConcurrencyUtils {

    /**
     * The pool is created on the first getExecutor call. Kotlin's lazy is synchronized by default,
     * so all callers share one pool.
     */
    private val executorLazy = lazy { Executors.newCachedThreadPool() }

    internal fun getExecutor(): ExecutorService = executorLazy.value

    /**
     * Built when this object is first used; posts run on the main thread.
     */
    internal val mainHandler = Handler(Looper.getMainLooper())
}
