/*
 * Wraps an AgentApi and exposes it to callers as the public delegate property.
 */
package agent

import app.agent.api.AgentApi

class AgentRepository(val delegate: AgentApi)
