/*
 * Holds an AgentApi instance, exposed as the dependencies property.
 */
package categories

import app.agent.api.AgentApi

class CategoriesDependencies(val dependencies: AgentApi)
