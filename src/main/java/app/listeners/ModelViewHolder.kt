package app.listeners

import androidx.recyclerview.widget.RecyclerView
import app.databinding.TitleBinding
import com.tech.bazaar.agent.data.source.remote.agents.AgentModelResponse
import kotlinx.coroutines.CoroutineScope

/**
 * One row of the team lead's agent list (vh_agents); [onItemClick] is the handler the row was
 * last bound with.
 */
class ModelViewHolder(val binding: TitleBinding, val scope: CoroutineScope) :
    RecyclerView.ViewHolder(binding.root) {
    var onItemClick: ((modelResponse: AgentModelResponse?, position: Int) -> Unit)? = null
}
