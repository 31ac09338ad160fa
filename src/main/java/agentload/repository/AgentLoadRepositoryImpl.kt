package agentload.repository

import agent.common.text.TextProvider
import agentload.local.AgentLoadLocalSource
import remote.RemoteStoreDataSourceImpl

/**
 * The agent-load repository over the zone's stores from the server, the collections kept in the
 * agent-load database and the agent's zone. Only the app graph builds it; no caller reads it yet.
 */
class AgentLoadRepositoryImpl(
    private val remoteSource: RemoteStoreDataSourceImpl,
    private val localSource: AgentLoadLocalSource,
    private val zoneProvider: TextProvider
)
