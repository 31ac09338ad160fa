package app.raltefen

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects [upstream] and forwards each value downstream, failing with
 * a [NullPointerException] as soon as a null value arrives.
 */
internal class NotNullableTransform<out T>(private val upstream: Flow<T?>) {

    /**
     * Suspends until upstream completes or the first null throws.
     */
    suspend fun transformTo(collector: FlowCollector<T>) {
        upstream.collect(
            NotNullableCollector(
                collector
            )
        )
    }

    /**
     * Bridges a nullable upstream to a non-null downstream. The first null ends collection with an
     * exception, and later values are never read.
     */
    internal class NotNullableCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<T?> {
        override suspend fun emit(value: T?) {
            // Non-null values pass on unchanged. The return skips the throw below.
            value?.let {
                val dd = this.downstream
                dd.emit(it)
                return
            } ?: throw NullPointerException("data not found")


        }
    }
}
