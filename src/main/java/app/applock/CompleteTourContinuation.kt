package app.applock

import com.tech.bazaar.agent.ui.applock.viewmodel.AppLockState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Emits the initial value, then one lock state per tour flag, then the final value. */
suspend fun FlowCollector<Any?>.completeTour(initialValue: Any?, isTourEnabled: Flow<Boolean>, finalValue: Any?) {

        // Null initial or final values are skipped, not emitted.
        if (initialValue != null) emit(initialValue)

        isTourEnabled.collect { enabled ->
            val state = if (enabled) {
                AppLockState.Success
            } else {
                AppLockState.Error()
            }
            emit(state)
        }

        // Runs only after isTourEnabled completes, so a flow that never completes never emits
        // finalValue.
        if (finalValue != null) emit(finalValue)
    }
