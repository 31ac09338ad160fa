package app.ui.components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** The card of the collection screens' action blocks. */
object ContractChecks {

    /** A material card whose corners are rounded by [paddingValue]; the content sets its own inset. */
    @Composable
    fun Card(modifier: Modifier, paddingValue: Dp, content: @Composable () -> Unit) {
        androidx.compose.material.Card(modifier = modifier, shape = RoundedCornerShape(paddingValue), content = content)
    }
}
