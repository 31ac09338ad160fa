/*
 * Wraps an AgentApi instance as its read-only source property.
 */
package app.state

import app.agent.api.AgentApi

class ResultHolder(
    val source: AgentApi
)
