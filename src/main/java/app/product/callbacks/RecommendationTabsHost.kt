/*
 * Entry point of the recommendation tab row: it wraps RecommendationTabsContent in AppTheme so the
 * chips draw with the app's Compose theme.
 */
package app.product.callbacks

import app.theme2.AppTheme
import com.tech.bazaar.agent.ui.product.model.ProductModel
import com.tech.bazaar.agent.ui.product.view.RecommendedProductFragment

@androidx.compose.runtime.Composable
internal fun RecommendationTabsHost(
    tabs: List<String>,
    fragment: RecommendedProductFragment,
    itemsByTab: Map<String, List<ProductModel>>
) {
    AppTheme {
        RecommendationTabsContent(
            tabs = tabs,
            fragment = fragment,
            itemsByTab = itemsByTab
        )
    }
}
