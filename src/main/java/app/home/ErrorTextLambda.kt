package app.home

import androidx.compose.runtime.Composer
import app.duration.DurationFormatter

internal class ErrorTextLambda(
    private val text: String,
    private val changedFlags: Int,
) : (Composer, Int) -> Unit {
    /**
     * The incoming changed value is ignored; the stored flags, with bit 0 set, are forwarded.
     */
    override fun invoke(composer: Composer, changed: Int) {
        DurationFormatter.ErrorText(changedFlags or 1, composer, text)
    }
}
