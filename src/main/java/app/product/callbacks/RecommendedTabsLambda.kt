/*
 * Wraps the recommendation tab row in AppTheme. The tab names, fragment and product map pass
 * straight through to RecommendedTabsPager.
 */
package app.product.callbacks

import androidx.compose.runtime.Composable
import app.theme2.AppTheme
import com.tech.bazaar.agent.ui.product.model.ProductModel
import com.tech.bazaar.agent.ui.product.view.RecommendedProductViewOnlyFragment

@Composable
internal fun RecommendedTabsLambda(
    tabs: List<String>,
    fragment: RecommendedProductViewOnlyFragment,
    productsByTab: Map<String, List<ProductModel>>,
) {
    AppTheme {
        RecommendedTabsPager(
            tabs = tabs,
            fragment = fragment,
            productsByTab = productsByTab,
        )
    }
}
