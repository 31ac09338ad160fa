package com.tech.bazaar.agent.ui.product.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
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
import app.product.state.RecommendedProductsState
import app.repository.basket.CartRepository
import app.ui.product.ProductAdapter
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class RecommendedProductViewOnlyFragment : HiltRecommendedProductViewOnlyFragment() {

    private val orderViewModel: OrderViewModel by viewModels()
    private val productSearchViewModel: ProductSearchViewModel by viewModels()
    /**
     * Shared with the activity, unlike the two fragment-scoped view models above.
     */
    private val homeViewModel: HomeViewModel by activityViewModels()

    lateinit var binding: HomeBinding

    lateinit var adapter: ProductAdapter

    @Inject
    lateinit var imageSequentialLoader: ImageLoader

    @Inject
    lateinit var basketOrchestrator: CartRepository

    @Inject
    lateinit var auxHelper: AgentEventTracker

    /**
     * Adapter work runs on this fragment-owned scope, which onDestroyView cancels.
     */
    private val coroutineScope = MainScope()

    override fun getStatusBarColor(): Int = ContextCompat.getColor(requireContext(), R.color.white)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = HomeBinding.inflate(inflater)
        binding.viewModel = homeViewModel
        binding.backButton.setOnClickListener(RecommendedProductViewOnlyClickListener(this, id = 0))
        binding.toolbar.navigationButton.setOnClickListener(FragmentClickListener(view = 12, fragment = this))
        binding.toolbar.menuButton.setOnClickListener(RecommendedProductViewOnlyClickListener(this, id = 1))
        adapter =
            ProductAdapter(
                scope = coroutineScope,
                imgPipe = imageSequentialLoader,
                cartOrchestrator = basketOrchestrator
            )
        adapter.itemClickListener = EmptyProductDataLambda
        (binding.productList.recyclerView as ShimmerRecyclerView).setAdapter(adapter)
        (binding.productList.recyclerView as ShimmerRecyclerView).addOnScrollListener(RecommendedScrollListener2(this))
        return binding.root
    }

    override fun onDestroyView() {
        // Cancel before super so adapter coroutines stop once the view is gone.
        coroutineScope.cancel()
        super.onDestroyView()
    }

    override fun onPause() {
        // The cart repository is flushed on every pause, before super runs.
        basketOrchestrator.pause()
        super.onPause()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Collection is tied to the view lifecycle. It suspends below STARTED and ends when the
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // collectLatest cancels handling of a state as soon as a newer one arrives.
            productSearchViewModel.getRecommendedProductStatus.collectLatest {
                when (it) {
                    is RecommendedProductsState.RecommendedProductsLoading -> {
                    }

                    is RecommendedProductsState.RecommendedProductsAvailable -> {
                        binding.productList.recyclerView.hideShimmer()
                        // The loading footer is shown only while more pages remain. Otherwise
                        // paging is cleared.
                        if (it.hasMore) {
                            adapter.pagination = RecommendedProductsState.Loading
                            adapter.addLoadingFooter()
                        } else {
                            adapter.pagination = null
                            adapter.removeLoadingFooter()
                        }
                        // A null product list leaves the items unchanged, though the footer is
                        // still updated.
                        it.products?.let { data ->
                            if (it.isPagination) {
                                // Later pages append to the list. A first page replaces it and
                                // hides the empty view.
                                adapter.addItems(data)
                            } else {
                                binding.productList.recyclerView.hideShimmer()
                                binding.emptyList.visibility = View.GONE
                                adapter.setItems(data)
                            }
                        }
                    }


                    is RecommendedProductsState.RecommendedProductsError -> {
                        binding.productList.recyclerView.hideShimmer()
                        adapter.pagination = null
                        // A null message falls back to the generic error string.
                        val message = it.msg ?: getString(R.string.something_went_wrong)
                        // A first-page error shows the empty view with the message. A paging error
                        // keeps the list and shows retry in the adapter.
                        if (!it.isPagination) {
                            binding.emptyDesc = message
                            binding.emptyList.visibility = View.VISIBLE
                        } else {
                            adapter.showRetry(
                                true,
                                message
                            )
                        }
                    }

                    else -> {}
                }
            }
        }
        // Called on every view creation, after the collector is launched.
        productSearchViewModel.fetchRecommendedProducts()
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
