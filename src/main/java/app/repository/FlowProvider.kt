package app.repository

import kotlinx.coroutines.flow.k0_2

/**
 * Both lookups may return null, so callers must handle an absent state.
 */
interface FlowProvider {
    fun observeState(key:String): k0_2<*>?
    fun currentState():k0_2<*>?
}
