/*
 * Holds an AgentApi instance exposed as the service property.
 */
package app.customer.search

import app.agent.api.AgentApi

class RemoteServiceHolder(
    val service: AgentApi
)
