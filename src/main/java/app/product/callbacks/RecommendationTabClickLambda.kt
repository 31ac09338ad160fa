/*
 * On a tab click, updates the shared selected-tab state, sends an analytics event naming the tab,
 * and replaces the adapter's list with that tab's products.
 */
package app.product.callbacks

import com.tech.bazaar.agent.ui.product.model.ProductModel
import com.tech.bazaar.agent.ui.product.view.RecommendedProductViewOnlyFragment
import analytics.AnalyticsEvent

internal class RecommendationTabClickLambda(
    private val onTabSelected: (String) -> Unit,
    private val fragment: RecommendedProductViewOnlyFragment,
    private val productsByTab: Map<String, List<ProductModel>>,
) : (String) -> Unit {
    override fun invoke(tab: String) {
        onTabSelected(tab)
        fragment.appEvents.eventSender.track(
            AnalyticsEvent(
                "on_recommendation_tab_click",
                hashMapOf<String, Any>(
                    "RecommendationType" to tab,
                ),
            ),
        )
        // A tab missing from the map gives an empty list rather than null.
        fragment.adapter.submitList(productsByTab[tab].orEmpty())
    }
}
