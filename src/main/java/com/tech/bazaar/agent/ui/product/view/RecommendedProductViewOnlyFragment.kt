/*
 * Shows recommended products in a list. onCreateView inflates the layout, binds the
 * activity-shared HomeViewModel, wires the buttons and attaches a ProductAdapter and scroll
 * listener to the shimmer list. onViewCreated then starts a state collector and a
 * recommended-products fetch. Adapter work runs on the fragment's own main scope, which is cleared
 * in onDestroyView, and the injected cart repository is paused in onPause.
 */
package com.tech.bazaar.agent.ui.product.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.ui.home.viewmodel.HomeViewModel
import com.tech.bazaar.agent.ui.order.viewmodel.OrderViewModel
import com.tech.bazaar.agent.ui.product.viewmodel.ProductSearchViewModel
import com.todkars.shimmer.ShimmerRecyclerView
import app.agent.analytics.AgentEventTracker
import app.categories.FragmentClickListener
import coil.ImageLoader
import app.databinding.HomeBinding
import app.product.callbacks.EmptyProductDataLambda
import app.product.callbacks.HiltRecommendedProductViewOnlyFragment
import app.product.callbacks.RecommendedProductViewOnlyClickListener
import app.product.callbacks.RecommendedScrollListener2
import app.product.callbacks.RecommendedStatesCollector
import app.repository.basket.CartRepository
import app.ui.product.ProductAdapter
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import product.search.fetchRecommendedProducts

@AndroidEntryPoint
class RecommendedProductViewOnlyFragment : HiltRecommendedProductViewOnlyFragment() {

    /**
     * Kept as the Lazy itself, which the click listener reads from Java.
     */
    @JvmField
    val orderViewModel: Lazy<OrderViewModel> = viewModels()
    internal val productSearchViewModel: ProductSearchViewModel by viewModels()
    /**
     * Scoped to the host activity, so this state outlives this fragment and is shared with other
     * fragments of that activity.
     */
    private val homeViewModel: HomeViewModel by activityViewModels()

    /**
     * Set in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: HomeBinding

    lateinit var adapter: ProductAdapter

    @Inject
    lateinit var imageSequentialLoader: ImageLoader

    @Inject
    lateinit var basketOrchestrator: CartRepository

    @Inject
    lateinit var appEvents: AgentEventTracker

    /**
     * Adapter work runs on this fragment-owned scope, whose work onDestroyView cancels.
     */
    private val coroutineScope = MainScope()

    override fun getStatusBarColor(): Int = ContextCompat.getColor(requireContext(), R.color.white)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = HomeBinding.inflate(inflater)
        binding.setViewModel(homeViewModel)
        // The back and products buttons share one listener class and differ only in the integer
        // passed.
        binding.backButton.setOnClickListener(RecommendedProductViewOnlyClickListener(this, 0))
        binding.bottomButtons.btnCheckInOut.setOnClickListener(FragmentClickListener(12, this))
        binding.bottomButtons.llProducts.setOnClickListener(RecommendedProductViewOnlyClickListener(this, 1))
        // The same CartRepository is also paused in onPause, so adapter events and that pause
        // reach one object.
        adapter =
            ProductAdapter(
                scope = coroutineScope,
                imageLoader = imageSequentialLoader,
                eventHandler = basketOrchestrator
            )
        adapter.itemClickListener = EmptyProductDataLambda
        (binding.productIncludeLayout.productList as ShimmerRecyclerView).setAdapter(adapter)
        (binding.productIncludeLayout.productList as ShimmerRecyclerView).addOnScrollListener(RecommendedScrollListener2(this))
        return binding.root
    }

    override fun onDestroyView() {
        // cancelChildren stops the running jobs but leaves the scope active, so a later
        // onCreateView on the same fragment instance can still launch adapter work.
        coroutineScope.coroutineContext.cancelChildren()
        super.onDestroyView()
    }

    override fun onPause() {
        // Pausing happens before super.onPause, while the fragment is still in its resumed state.
        basketOrchestrator.pause()
        super.onPause()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The collector runs only while the view is at least STARTED and is cancelled with the
        // view lifecycle.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            RecommendedStatesCollector(this@RecommendedProductViewOnlyFragment).collect()
        }
        // Called on every view creation, after the collector is launched. The fetch runs in
        // viewModelScope, so it is not cancelled by onDestroyView.
        productSearchViewModel.viewModelScope.launch { productSearchViewModel.fetchRecommendedProducts() }
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
