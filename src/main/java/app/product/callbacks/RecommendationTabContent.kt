/*
 * Draws one recommendation tab as a ChipButton, checked when its name equals the selected tab. A
 * click goes through RecommendationTabSelectHandler, which updates the selection, sends an
 * analytics event and swaps the list.
 */
package app.product.callbacks

import app.home.ChipButton
import com.tech.bazaar.agent.ui.product.model.ProductModel
import com.tech.bazaar.agent.ui.product.view.RecommendedProductFragment

@androidx.compose.runtime.Composable
internal fun RecommendationTabContent(
    tabName: String,
    index: Int,
    selectedTab: String,
    onItemSelected: (String) -> Unit,
    fragment: RecommendedProductFragment,
    itemsByTab: Map<String, List<ProductModel>>
) {
    val isSelected = tabName == selectedTab
    ChipButton(
        text = tabName,
        checked = isSelected,
        position = index,
        onClick = RecommendationTabSelectHandler(onItemSelected, fragment, itemsByTab)
    )
}
