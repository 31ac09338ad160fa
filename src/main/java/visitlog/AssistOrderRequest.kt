package visitlog

import com.tech.bazaar.agent.data.source.remote.evrilin.LogVisitRequest

/**
 * A request to mark an order as assisted: the order number, the visit log type and the reason
 * text.
 */
data class AssistOrderRequest(
    val orderNumber: String,
    val logType: LogVisitRequest.LogType,
    val reason: String
)
