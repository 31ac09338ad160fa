package app.status

import app.agent2.LoadState
import app.agent2.RequestOptions

/**
 * A [RequestOptions] that also carries a load [status].
 */
class AgentStatusState : RequestOptions() {
    /**
     * The current load status, or null if none has been set.
     *
     * @see LoadState
     */
    @JvmField
    var status: LoadState? = null

    /** The text given with [status]: empty on success, the failure's message otherwise. */
    @JvmField
    var code: String = ""

    /** The text to show for [status]. */
    val message: String get() = code
}
