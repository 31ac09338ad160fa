package app.home

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

internal class ToggleButtonLambda(
    private val checked: MutableState<Boolean>,
    private val icon: Int?,
    private val label: String,
    private val onClick: () -> Unit,
    private val changedFlags : Int
) : (Composer, Int) -> Unit {
    /**
     * The caller's changed value is unused. The stored flags, with bit 0 set, are forwarded along
     * with the shared checked state.
     */
    override fun invoke(composer: Composer, changed: Int) {
        MenuItem(
            checked = checked,
            icon = icon,
            label = label,
            onClick = onClick,
            composer = composer,
            changedFlags = changedFlags or 1,
        )
    }
}
