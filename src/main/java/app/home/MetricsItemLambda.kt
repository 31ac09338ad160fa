/*
 * Returns a new lambda per call that captures one metrics entry and its selection flag and draws
 * it over the palette background.
 */
package app.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.theme2.ColorPalette
import com.tech.bazaar.agent.data.source.remote.garvenix.Metrics

fun MetricsItemLambda(
    metrics: Metrics,
    selected: Boolean,
): @Composable () -> Unit = {
    Box(
        modifier = Modifier.background(ColorPalette.Background, RectangleShape)
    ) {
        // MetricsItemContent draws the entry inside the rectangular background.
        MetricsItemContent(
            metrics = metrics,
            selected = selected,
        )
    }
}
