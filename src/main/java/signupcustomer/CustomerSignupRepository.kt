/*
 * Wraps an AgentApi in a public component property and defines no methods.
 */
package signupcustomer

import app.agent.api.AgentApi

class CustomerSignupRepository(val component: AgentApi)
