package app.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * Returns a new lambda per call that draws one menu row with the shared checked state, so the row
 * can close its menu before onClick runs.
 */
internal fun ToggleButtonLambda(
    checked: MutableState<Boolean>,
    icon: Int?,
    label: String,
    onClick: () -> Unit,
): @Composable () -> Unit = {
    MenuItemRow(
        expanded = checked,
        icon = icon,
        text = label,
        onClick = onClick,
    )
}
