package app.product.callbacks

import analytics.AnalyticsEvent
import com.tech.bazaar.agent.ui.product.model.ProductModel
import com.tech.bazaar.agent.ui.product.view.RecommendedProductFragment

internal class RecommendationTabSelectHandler(
    private val onItemSelected: (String) -> Unit,
    private val fragment: RecommendedProductFragment,
    private val itemsByTab: Map<String, List<ProductModel>>
) : (String) -> Unit {

    /**
     * The order is: the parent selection state, then analytics, then the list. So the chip
     * highlight changes even if the list swap shows nothing.
     */
    override fun invoke(tabName: String) {
        // Select the clicked tab in parent state
        onItemSelected(tabName)
        fragment.tracker.eventSender.send(
            AnalyticsEvent(
                "on_recommendation_tab_click",
                hashMapOf<String, Any>("RecommendationType" to tabName)
            )
        )
        // Replace data shown in the RecyclerView with the selected tab's items
        fragment.adapter.submitList(itemsByTab[tabName] ?: emptyList())
    }


}
