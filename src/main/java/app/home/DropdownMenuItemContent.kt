/*
 * Builds a RowScope content lambda for a dropdown menu item, laying out an optional icon and a
 * label across the full width.
 */
package app.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal fun DropdownMenuItemContent(
    icon: Int?,
    label: String,
): @Composable RowScope.() -> Unit = {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With SpaceBetween, the icon sits at the start and the label at the end.
        MenuIcon(icon = icon)
        MenuLabel(text = label)
    }
}
