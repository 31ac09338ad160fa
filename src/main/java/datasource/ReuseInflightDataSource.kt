package datasource

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class ReuseInflightDataSource(private val delegate: DataSource<Any>) : DataSource<Any> {
    private var inflight: Deferred<Any?>? = null

    /**
     * coroutineScope returns only after both children finish, so by the time deferred is returned
     * the value is ready and inflight is cleared again.
     */
    override suspend fun get(): Any? {
        // Utilizamos un coroutineScope explícito para poder lanzar la tarea asincrónica dentro de él.
        val deferred = coroutineScope {
            // Si no existe una tarea inflight, la creamos.
            synchronized(this@ReuseInflightDataSource) {
                inflight ?: async { delegate.get() }.also { newDeferred ->
                    inflight = newDeferred
                    // Lanzamos una corrutina para limpiar la referencia cuando la tarea finalice.
                    launch(start = CoroutineStart.UNDISPATCHED) {
                        // A reused deferred belongs to the first caller's scope; cancelling that
                        // caller makes later await() calls throw CancellationException.
                        try {
                            newDeferred.join()
                        } finally {
                            synchronized(this@ReuseInflightDataSource) {
                                if (inflight === newDeferred) inflight = null
                            }
                        }
                    }
                }
            }
        }
        // Esperamos el resultado de la tarea (ya sea reutilizada o recién creada).
        return deferred.await()
    }
    override suspend fun put(newValue: Any?) {
        return delegate.put(newValue)
    }

    /**
     * Writes and emits bypass the in-flight reuse.
     */
    override suspend fun emit(value: Any?) = delegate.emit(value)
}
