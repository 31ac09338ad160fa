package app.component

import app.agent.api.AgentApi

/**
 * Holds one AgentApi instance, fixed at construction and never reassigned.
 */
class Holder(val component: AgentApi)
