/*
 * Lays out the tab names in a horizontal row and holds which tab is selected.
 */
package app.product.callbacks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import app.home.HorizontalItemRow
import com.tech.bazaar.agent.ui.product.model.ProductModel
import com.tech.bazaar.agent.ui.product.view.RecommendedProductViewOnlyFragment
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier

@Composable
internal fun RecommendedTabsPager(
    tabs: List<String>,
    fragment: RecommendedProductViewOnlyFragment,
    productsByTab: Map<String, List<ProductModel>>,
) {
    // The selection is remembered across recompositions and starts on the first tab, so an empty
    // list throws here. Its setter is given to every chip, so a click changes the one shared
    // selection and every chip recomposes.
    val (selectedTab, onTabSelected) = remember { mutableStateOf(tabs[0]) }

    HorizontalItemRow(
        tabs,
        Modifier.fillMaxWidth(),
    ) { item, index ->
        RecommendedTabsContent(
            selectedTab,
            onTabSelected,
            fragment,
            productsByTab,
            item,
            index,
        )
    }
}
