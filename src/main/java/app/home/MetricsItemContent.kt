package app.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.fontsize.currentSpacing
import app.model2.TrendDirection
import app.theme.ColorPalette as StatusColors
import app.theme2.ColorPalette
import com.tech.bazaar.agent.data.source.remote.garvenix.Metrics

/**
 * One metric: the primary title and value, then the secondary title and value. While selected
 * (the metrics are still loading, or failed), the values are placeholders and drawn faded.
 */
@Composable
internal fun MetricsItemContent(
    metrics: Metrics,
    selected: Boolean,
) {
    val valueModifier = if (selected) Modifier.alpha(0.3f) else Modifier
    // A decrease is shown in the error colour; an increase or no trend in the body colour.
    val trendColor = when (metrics.additionalInfo) {
        TrendDirection.VALUE_DECREASED -> StatusColors.ErrorText
        else -> ColorPalette.bodyLight
    }
    Column(modifier = Modifier.fillMaxWidth().padding(currentSpacing.contentPadding)) {
        TextLabel(modifier = Modifier, textAlign = TextAlign.Start, text = metrics.primaryTitle)
        Text(text = metrics.primaryValue, modifier = valueModifier, fontWeight = FontWeight.Bold)
        TextLabel(modifier = Modifier, textAlign = TextAlign.Start, text = metrics.secondaryTitle)
        Text(text = metrics.secondaryValue, modifier = valueModifier, color = trendColor)
    }
}
