package app.common

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.fontsize.LocalSpacing
import app.theme2.AppTypography
import app.theme2.ColorPalette

/** Composables that the order details screen calls in their compiled form, with the caller's composer. */
object ContractChecks {

    /**
     * The order number header between the details card and the column headings. [changed] and
     * [composer] are passed as a compiled composable call passes them.
     */
    fun headerText(changed: Int, composer: Composer, title: String) {
        // A function-type cast checks the lambda's arity, which a composable lambda doesn't report as 3.
        (headerTextContent as ComposableLambda).invoke(title, composer, changed)
    }

    private val headerTextContent: @Composable (String) -> Unit = { title ->
        Text(
            text = title,
            modifier = Modifier.padding(
                start = LocalSpacing.current.medium,
                top = LocalSpacing.current.small,
                end = LocalSpacing.current.medium
            ),
            color = ColorPalette.Pure,
            style = AppTypography.labelStyle.copy(fontWeight = FontWeight.SemiBold)
        )
    }
}
