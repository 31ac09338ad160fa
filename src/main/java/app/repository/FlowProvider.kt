/*
 * Declares keyed and current lookups, each returning a nullable untyped flow.
 */
package app.repository

import kotlinx.coroutines.flow.Flow

interface FlowProvider {
    fun observeState(key:String): Flow<*>?
    fun currentState():Flow<*>?
}
