package app.orderdetails.ui

import androidx.compose.runtime.Composer
import app.common.ContractChecks
import kotlin.jvm.functions.Function2

// Re-runs the header text with the captured title when its scope is recomposed.
internal class OrderTitleContent(
    private val title: String,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, p1: Int) {
        // Setting the lowest changed bit forces the header to recompose instead of skipping.
        ContractChecks.headerText((changed or 1), composer, title)
    }
}
