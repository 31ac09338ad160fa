package app.agents.ui

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.agent2.LoadState
import app.agents.AgentsAdapter
import app.ui.showMessage
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.data.source.remote.agents.AgentModel
import com.tech.bazaar.agent.ui.agents.view.fragment.AgentsListFragment

/**
 * Observer for handling agent model data changes and updating the UI accordingly.
 *
 * This class manages the UI state transitions based on the loading status of agent data,
 * including showing loading indicators, displaying agent lists, and handling error states.
 * It also sets up the RecyclerView with the agent adapter and handles navigation to
 * the performance fragment when agents are clicked.
 *
 * @param fragment The [AgentsListFragment] that owns this observer and whose UI will be updated
 */
class AgentModelObserver(
    private val fragment: AgentsListFragment,
) : Observer<AgentModel> {
    override fun onChanged(agentModel: AgentModel) {
        // Set on every emission, including in-progress ones, before the state is examined.
        fragment.initialized = true

        // States other than these three fall to the empty branch and leave the UI unchanged.
        when (agentModel.meta) {
            LoadState.IN_PROGRESS -> {
                fragment.binding.agentList.showShimmer()
            }

            LoadState.SUCCESS -> {
                fragment.binding.agentList.hideShimmer()
                // A null list shows nothing at all; only an empty list shows the no-agents
                // message.
                agentModel.responses?.let { responses ->
                    if (responses.isNotEmpty()) {
                        fragment.apply {
                            val linearLayoutManager = LinearLayoutManager(context)
                            binding.agentList.layoutManager = linearLayoutManager
                            // Each success builds a fresh adapter and replaces the fragment's
                            // adapter, so earlier lists and click handlers are dropped.
                            adapter = AgentsAdapter(scope).also { it.agents = responses }
                            binding.agentList.adapter = adapter
                            // The clicked item travels under the key "AgentModel"; the performance
                            // screen must read that same key.
                            adapter?.onItemClick = { data, _ ->
                                fragment.navController
                                    .navigate(
                                        R.id.performanceFragment,
                                        Bundle().apply { putParcelable("AgentModel", data) },
                                        null,
                                    )
                            }
                        }
                    } else {
                        showMessage(
                            fragment.binding.root,
                            fragment.context,
                            fragment.getString(R.string.no_agent_assign),
                        )
                    }
                }
            }

            LoadState.FAILURE -> {
                fragment.binding.agentList.hideShimmer()
                showMessage(fragment.binding.root, fragment.context, agentModel.label)
            }

            else -> {}
        }
    }
}
