/*
 * Shows the list of agents in a shimmer-list layout. When the view is created, it starts
 * AgentsLoader against the view model and observes the view model's agents with an
 * AgentModelObserver. Loaded results therefore reach this fragment through the view model, not
 * directly from the loader. The binding is inflated once and reused when the view is recreated, so
 * the same layout instance returns each time.
 */
package com.tech.bazaar.agent.ui.agents.view.fragment

import app.agents.AgentsAdapter
import app.agents.ui.AgentModelObserver
import app.agents.ui.BaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.ui.agents.viewmodel.AgentViewModel
import app.databinding.AbstractShimmerListBinding
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import loader.AgentsLoader
import ui.fragments.applyStatusBarColor

class AgentsListFragment : BaseFragment() {
    var adapter: AgentsAdapter? = null
    lateinit var binding: AbstractShimmerListBinding
    override fun getStatusBarColor(): Int =
        ContextCompat.getColor(requireContext(), R.color.white)

    private val viewModel: AgentViewModel by viewModels()
    val scope = MainScope()
    var initialized = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is kept and reused when the view is recreated
        if (!::binding.isInitialized) {
            binding = AbstractShimmerListBinding.inflate(inflater)
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on first creation, so the colour is set again each time
        // the fragment returns to the foreground.
        applyStatusBarColor()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!initialized) {
            // viewModelScope outlives the fragment's view, so a load already running continues
            // across view recreation and is cancelled only when the view model is cleared.
            viewModel.viewModelScope.launch(block = AgentsLoader(viewModel))
            // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed
            // rather than leaking past it.
            viewModel.agents.observe(viewLifecycleOwner, AgentModelObserver(this))
        }
    }
}
