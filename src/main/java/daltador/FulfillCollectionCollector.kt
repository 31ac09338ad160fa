/*
 * Feeds a downstream collector by emitting an optional initial value first, then turning each
 * upstream Result into a store load state. Any success maps to Locked whatever its payload, and an
 * error maps to Error with its message.
 */
package daltador

import com.tech.bazaar.baload.ui.daltador.viewmodel.StoreLoadState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.topup.Result
import app.topup.errorMessage

class FulfillCollectionCollector(
    private val value: Any?,
    private val source: Flow<Result<*>>,
    private val emitter: FlowCollector<Any?>,
) {

    // Emits the initial value, if there is one, then forwards every result as a load state.
    suspend fun collect() {
        // A null initial value is skipped rather than emitted.
        value?.let { emitter.emit(it) }
        source.collect(FulfillCollectionEmitter(emitter))
    }

    class FulfillCollectionEmitter(
        private val emitter: FlowCollector<Any?>,
    ) : FlowCollector<Result<*>> {

        override suspend fun emit(value: Result<*>) {
            val intent: StoreLoadState = when (value) {
                is Result.Success -> StoreLoadState.Locked
                is Result.Error -> StoreLoadState.Error(value.errorMessage())
            }
            emitter.emit(intent)
        }
    }
}
