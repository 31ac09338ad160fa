/*
 * Collects the view model's recommended-products UI state and applies each emission to
 * RecommendedProductViewOnlyFragment. Idle changes nothing, while loading and error set the
 * shimmer, progress and empty views. Success either shows the empty layout or fills the adapter
 * with the first tab's products and draws the tab chips in the ComposeView. The collect call
 * suspends its caller until the flow completes.
 */
package app.product.callbacks

import app.product.state.RecommendedProductsState
import app.ui.show
import androidx.compose.ui.platform.ViewCompositionStrategy
import android.view.View
import com.tech.bazaar.agent.ui.product.view.RecommendedProductViewOnlyFragment
import kotlinx.coroutines.flow.FlowCollector

internal class RecommendedStatesCollector(
    private val fragment: RecommendedProductViewOnlyFragment,
) {
    suspend fun collect() {
        with(fragment.productSearchViewModel.uiState) {
            collect(RecommendedStatesEmitter(fragment))
        }
    }

    private class RecommendedStatesEmitter(
        private val fragment: RecommendedProductViewOnlyFragment,
    ) : FlowCollector<RecommendedProductsState> {
        override suspend fun emit(value: RecommendedProductsState) {
            when (value) {
                RecommendedProductsState.RecommendedProductsIdle -> Unit

                RecommendedProductsState.RecommendedProductsLoading -> {
                    fragment.binding.apply {
                        productIncludeLayout.productList.hideShimmer()
                        tabShimmer.root.visibility = View.GONE
                        subProductByProgressBar.visibility = View.GONE
                        emptyLayout.root.show()
                    }
                }

                RecommendedProductsState.RecommendedProductsError -> {
                    fragment.binding.apply {
                        productIncludeLayout.productList.showShimmer()
                        subProductByProgressBar.visibility = View.GONE
                    }
                }

                is RecommendedProductsState.RecommendedProductsSuccess -> {
                    fragment.binding.apply {
                        productIncludeLayout.productList.hideShimmer()
                        subProductByProgressBar.visibility = View.GONE
                        tabShimmer.root.visibility = View.GONE
                    }

                    val productsByTab = value.recommendedProducts
                    // This emptiness check keeps tabNames.first() below from throwing, and
                    // RecommendedTabsPager's tabs[0] relies on the same guarantee.
                    if (productsByTab.isEmpty()) {
                        fragment.binding.emptyLayout.root.show()
                    } else {
                        fragment.binding.emptyLayout.root.visibility = View.GONE

                        // Tab order follows the map's key order. The first key is both the list
                        // submitted here and the chip RecommendedTabsPager starts checked. For
                        // example, keys [Deals, New] show the Deals products with the Deals chip
                        // highlighted.
                        val tabNames = productsByTab.keys.toList()
                        val initialList = productsByTab[tabNames.first()].orEmpty()
                        fragment.adapter.submitList(initialList)

                        fragment.binding.composeView.apply {
                            // Disposes the tab composition when the view detaches from its window
                            // or is released from a pooling container.
                            setViewCompositionStrategy(
                                ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool,
                            )
                            // Each success replaces the content with tab chips built from the new
                            // map.
                            setContent {
                                RecommendedTabsLambda(
                                    tabs = tabNames,
                                    fragment = fragment,
                                    productsByTab = productsByTab,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
