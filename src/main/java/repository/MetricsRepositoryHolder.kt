package repository

import app.agent.api.AgentApi

/**
 * Holds the agent API for the performance screens: the performance report, an agent's
 * performance, and the category-push and productivity names.
 */
class MetricsRepositoryHolder(val agentApi: AgentApi)
