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
}
