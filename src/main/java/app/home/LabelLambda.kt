package app.home

import androidx.compose.runtime.Composer
import app.common.LabelComposables

internal class LabelLambda(
    private val label: String,
    private val changedFlags: Int,
) : (Composer, Int) -> Unit {

    /**
     * The changed argument goes unused. The stored changedFlags, with bit 0 set, are passed to
     * Label.
     */
    override fun invoke(composer: Composer, changed: Int) {
        LabelComposables.Label(
            changedFlags = changedFlags or 1,
            composer = composer,
            label = label,
        )
    }
}
