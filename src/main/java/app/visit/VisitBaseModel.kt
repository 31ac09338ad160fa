package app.visit

import app.agent2.LoadState
import app.agent2.RequestOptions

/**
 * details stays null until a load state is assigned.
 */
class VisitBaseModel(
    var details : LoadState? = null
)  : RequestOptions() {
    /**
     * Text shown with a failure; empty when the state alone says what happened.
     */
    var message: String = ""
}
