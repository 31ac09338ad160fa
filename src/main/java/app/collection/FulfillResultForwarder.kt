/*
 * Passes each fulfilment result straight into the enclosing flow's collector.
 */
package app.collection

import app.topup.Result
import kotlinx.coroutines.flow.FlowCollector

internal class FulfillResultForwarder(private val collector: FlowCollector<Result<Unit>>) :
    FlowCollector<Result<Unit>> {
    override suspend fun emit(value: Result<Unit>) = collector.emit(value)
}
