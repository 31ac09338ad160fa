/*
 * Holds the AgentApi given at construction as the read-only delegate.
 */
package garvenix

import app.agent.api.AgentApi

class GarveNixRepository {

    val delegate: AgentApi

    constructor(delegate: AgentApi) {

        this.delegate = delegate
    }
}
