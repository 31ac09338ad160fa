package ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppDimens
import app.theme.ShapeDefaults
import f0.i1_2
import placeholder.PlaceholderContainer

@Composable
fun Section(borderWidth: Float = AppDimens.sectionSize) {
    // The container hands its own value to the content, which is applied together with the section shape.
    PlaceholderContainer {
        // borderWidth is applied to Modifier first, and AppDimens.sectionExtent is then applied to
        // that result.
        Spacer(
            a.a_2.o(
                i1_2.g(i1_2.l(Modifier, borderWidth), AppDimens.sectionExtent),
                it,
                ShapeDefaults.sectionShape,
            )
        )
    }
}
