/*
 * Shows agent responses as clickable title rows in a RecyclerView. onCreateViewHolder inflates a
 * TitleBinding and wraps it in a ModelViewHolder that shares the adapter's coroutine scope.
 * onBindViewHolder fills the title and attaches the click callback. Callers fill `agents` and set
 * `onItemClick` before rows are bound, and rebind rows after changing either.
 */
package app.agents

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TitleBinding
import app.listeners.ModelViewHolder
import com.tech.bazaar.agent.data.source.remote.agents.AgentModelResponse
import kotlinx.coroutines.CoroutineScope

class AgentsAdapter(scope: CoroutineScope) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val scope: CoroutineScope = scope
    internal var agents: ArrayList<AgentModelResponse> = ArrayList()
    var onItemClick: ((modelResponse: AgentModelResponse?, position: Int) -> Unit)? = null
    override fun getItemCount(): Int {
        return agents.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast throws if the holder is not a ModelViewHolder, but onCreateViewHolder creates
        // only that type.
        holder as ModelViewHolder
        // The modulo leaves in-range positions unchanged, e.g. position 3 of 5 items gives index
        // 3. An empty list gives a count of 0, so this is not reached with a zero divisor.
        val response = agents[position % agents.size]
        // The callback is read once here, so a row keeps the callback it was bound with until it
        // is rebound.
        val callback = onItemClick
        holder.onItemClick = callback
        if (response != null) {
            holder.binding.titleText.text = response.name
            holder.binding.rootLayout.setOnClickListener { callback?.invoke(response, position) }
        }
    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): RecyclerView.ViewHolder {
        val binding =
                TitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ModelViewHolder(binding, scope)
    }
}
