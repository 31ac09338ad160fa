package app.session

import app.agent.api.AgentApi

/**
 * Holds one AgentApi instance, exposed as delegate.
 */
class ServiceHolder(val delegate: AgentApi)
