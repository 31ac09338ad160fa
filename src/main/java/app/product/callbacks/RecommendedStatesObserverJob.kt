/*
 * Collects the recommended products UI state from the search view model and updates the fragment's
 * views for each state. run() suspends for as long as the flow keeps emitting, so it must be
 * launched in a coroutine scope. Loading hides the list shimmer and the tab placeholder and shows
 * a network failure message. Error shows the shimmer and the frame layout. Success fills the
 * adapter with the first tab's items and builds the Compose tab row, while Idle changes nothing.
 */
package app.product.callbacks

import android.view.View
import com.tech.bazaar.agent.ui.product.view.RecommendedProductFragment
import app.product.state.RecommendedProductsState
import app.product.state.RecommendedProductsState.RecommendedProductsError
import app.product.state.RecommendedProductsState.RecommendedProductsIdle
import app.product.state.RecommendedProductsState.RecommendedProductsLoading
import app.product.state.RecommendedProductsState.RecommendedProductsSuccess
import com.tech.bazaar.agent.R
import com.todkars.shimmer.ShimmerRecyclerView
import androidx.compose.ui.platform.ViewCompositionStrategy
import kotlinx.coroutines.flow.FlowCollector
import app.ui.show
import app.ui.showCustomMessage

class RecommendedStatesObserverJob(private val fragment: RecommendedProductFragment) {
    /**
     * The collector receives every emitted state; collect returns only when the flow completes or
     * the coroutine is cancelled.
     */
    suspend fun run() {
        fragment.productSearchViewModel.uiState.collect(RecommendedStateCollector(fragment))
    }

    internal class RecommendedStateCollector(
        private val fragment: RecommendedProductFragment
    ) : FlowCollector<RecommendedProductsState> {
        override suspend fun emit(value: RecommendedProductsState) {
            when (value) {
                RecommendedProductsLoading -> {
                    (fragment.binding.productIncludeLayout.productList as ShimmerRecyclerView).hideShimmer()
                    // The tab placeholder is removed from layout rather than only hidden, so it
                    // takes no space.
                    fragment.binding.tabShimmerBinding.root.visibility = View.GONE
                    // The returned toast is kept on the fragment.
                    fragment.toast = showCustomMessage(
                        fragment.binding.subProductRootLayout,
                        fragment.context,
                        fragment.getString(R.string.network_failure_message)
                    )
                }

                RecommendedProductsError -> {
                    (fragment.binding.productIncludeLayout.productList as ShimmerRecyclerView).showShimmer()
                    fragment.binding.frameLayout.show()
                }

                is RecommendedProductsSuccess -> {
                    (fragment.binding.productIncludeLayout.productList as ShimmerRecyclerView).hideShimmer()
                    fragment.binding.tabShimmerBinding.root.visibility = View.GONE
                    // Tab order follows the map's key iteration order.
                    val tabs = value.recommendedProducts.keys.toList()
                    // The first tab's items are shown at once, matching the tab that
                    // RecommendationTabsContent selects initially. A missing list, or an empty map
                    // (no recommendations), shows as empty, with no tab row.
                    fragment.adapter.submitList(tabs.firstOrNull()?.let { value.recommendedProducts[it] } ?: emptyList())
                    // Example: with keys Fruit and Dairy, the adapter gets the Fruit list and the
                    // row shows both chips. With an empty map the adapter is emptied and the
                    // composeView is left as it was.
                    if (tabs.isEmpty()) return
                    // Build a Compose-based tab row for the recommendation types.

                        fragment.binding.composeView.apply {
                            // Ensures Compose disposes its view tree when detached from the window
                            setViewCompositionStrategy(
                                ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool
                            )
                            // setContent replaces the row's content with the tabs and items from
                            // this state.
                            setContent {
                                // Provide the tab names and the source items
                                RecommendationTabsHost(
                                    tabs = tabs,
                                    fragment = fragment,
                                    itemsByTab = value.recommendedProducts
                                )
                            }
                        }
                }

                // Idle leaves the views as they are.
                RecommendedProductsIdle -> {

                }
            }
        }
    }
}
