/*
 * Lays out metrics as rounded cards in a wrapping flow, two per row, with each card wrapping a
 * lambda from MetricsItemLambda.
 */
package app.home

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import app.components.RoundedCard
import app.fontsize.currentSpacing
import app.theme.AppDimens
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment
import com.google.accompanist.flowlayout.SizeMode
import com.tech.bazaar.agent.data.source.remote.garvenix.Metrics

@Composable
internal fun MetricsList(
    items: List<Metrics>,
    selected: Boolean,
) {
    // Two items per row, sharing the width left after the insets
    val itemWidth = (LocalConfiguration.current.screenWidthDp.dp - AppDimens.horizontalInsets) / 2
    // Expand takes the full available row width and SpaceBetween pushes each row's two cards to
    // opposite edges; for example, a 360 dp screen with 32 dp of insets gives 164 dp cards.
    FlowRow(
        modifier = Modifier
            .padding(AppDimens.screenPadding)
            .semantics { testTag = "flow row" },
        mainAxisSize = SizeMode.Expand,
        mainAxisAlignment = MainAxisAlignment.SpaceBetween,
    ) {
        // Every card receives the same selected flag; items render in list order, and an empty
        // list leaves the row empty.
        items.forEach { item ->
            RoundedCard(
                modifier = Modifier.width(itemWidth),
                cornerRadius = currentSpacing.cardRadius,
                content = MetricsItemLambda(item, selected),
            )
        }
    }
}
