/*
 * Lays out the recommendation tabs in a horizontal row and keeps the selected tab in remembered
 * Compose state. The setter is passed down, so a chip click recomposes every chip with the new
 * selection.
 */
package app.product.callbacks

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.home.HorizontalItemRow
import com.tech.bazaar.agent.ui.product.model.ProductModel
import com.tech.bazaar.agent.ui.product.view.RecommendedProductFragment

@androidx.compose.runtime.Composable
internal fun RecommendationTabsContent(
    tabs: List<String>,
    fragment: RecommendedProductFragment,
    itemsByTab: Map<String, List<ProductModel>>
) {
    // Track the currently selected tab name
    val (selectedTab, onTabSelected) = remember { mutableStateOf(tabs[0]) }

    // Reading tabs[0] needs at least one tab. The state is initialised only once, so a later
    // change to tabs keeps the old selection.
    HorizontalItemRow(tabs, Modifier.fillMaxWidth()) { item, index ->
        RecommendationTabContent(
            tabName = item,
            index = index,
            selectedTab = selectedTab,
            onItemSelected = onTabSelected,
            fragment = fragment,
            itemsByTab = itemsByTab
        )
    }
}
