/*
 * Renders one tab chip, checked when its text equals the selected tab. A click runs a
 * RecommendationTabClickLambda built from the shared select callback, the fragment and the product
 * map.
 */
package app.product.callbacks

import androidx.compose.runtime.Composable
import app.home.ChipButton
import com.tech.bazaar.agent.ui.product.model.ProductModel
import com.tech.bazaar.agent.ui.product.view.RecommendedProductViewOnlyFragment

@Composable
internal fun RecommendedTabsContent(
    selectedTab: String,
    onTabSelected: (String) -> Unit,
    fragment: RecommendedProductViewOnlyFragment,
    productsByTab: Map<String, List<ProductModel>>,
    item: String,
    index: Int,
) {
    ChipButton(
        text = item,
        checked = item == selectedTab,
        position = index,
        onClick = RecommendationTabClickLambda(onTabSelected, fragment, productsByTab),
    )
}
