package holder

import app.agent.api.AgentApi

class ServiceHolder {

    /**
     * Set once in the constructor and never reassigned afterwards.
     */
    val delegate: AgentApi

    constructor(delegate: AgentApi) {

        this.delegate = delegate
    }
}
