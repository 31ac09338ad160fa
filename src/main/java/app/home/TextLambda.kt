package app.home

import androidx.compose.runtime.Composer
import app.text.TextComposables

internal class TextLambda(
    private val text: String,
    private val changedFlags: Int,
) : (Composer?, Int) -> Unit {
    /**
     * The composer may be null here. The stored flags, with bit 0 set, replace changed.
     */
    override fun invoke(composer: Composer?, changed: Int) {
        TextComposables.Text(
            text = text,
            composer = composer,
            changedFlags = changedFlags or 1,
        )
    }
}
