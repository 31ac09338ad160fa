package ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppDimens
import app.theme.ShapeDefaults
import androidx.compose.ui.unit.dp
import app.ui.brush.BrushProvider as PlaceholderContainer

@Composable
fun Section(borderWidth: Float = AppDimens.sectionSize) {
    // The container hands its own value to the content, which is applied together with the section shape.
    PlaceholderContainer {
        // borderWidth is applied to Modifier first, and AppDimens.sectionExtent is then applied to
        // that result.
        Box(
            Modifier.width(borderWidth.dp).height(AppDimens.sectionExtent).background(
                it,
                ShapeDefaults.sectionShape,
            )
        )
    }
}
