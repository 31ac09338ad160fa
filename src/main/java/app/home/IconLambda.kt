package app.home

import androidx.compose.runtime.Composer

internal class IconLambda(
    private val icon: Int?,
    private val changedFlags: Int,
) : (Composer, Int) -> Unit {
    /**
     * The changed argument is ignored; the stored flags, with bit 0 set, are passed.
     */
    override fun invoke(composer: Composer, changed: Int) {
        MenuIcon(
            icon = icon,
            composer = composer,
            changedFlags = changedFlags or 1,
        )
    }

}
