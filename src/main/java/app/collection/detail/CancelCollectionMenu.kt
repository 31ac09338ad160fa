/*
 * Overflow menu with a single "Cancel collection" entry. The icon button opens a dropdown whose
 * open flag lives in remembered state. Choosing the entry closes the menu before calling the
 * caller's cancel callback.
 */
package app.collection.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.sp
import app.theme.ColorPalette.Black
import app.theme.ColorPalette.MenuItemBackground
import app.theme.poppins

@Composable
fun CancelCollectionMenu(
    onCancelCollectionClicked: () -> Unit
) {
    // The flag survives recomposition. The button sets it, and both dismissal and the item click
    // clear it.
    val isMenuOpen = remember { mutableStateOf(false) }

    IconButton(onClick = { isMenuOpen.value = true }) {
        Image(
            imageVector = Icons.Default.MoreVert,
            contentDescription = "more",
            colorFilter = ColorFilter.tint(color = Black)
        )
    }

    // Keyed on isMenuOpen, so the same CloseMenuAction instance is reused across recompositions.
    DropdownMenu(expanded = isMenuOpen.value, onDismissRequest = remember(isMenuOpen) { CloseMenuAction(isMenuOpen) }) {
        DropdownMenuItem(
            onClick = remember(isMenuOpen, onCancelCollectionClicked) {
                CloseAndConfirmAction(isMenuOpen, onCancelCollectionClicked)
            },
            modifier = Modifier.background(color = MenuItemBackground)
        ) {
            Text(
                text = "Cancel collection",
                fontFamily = poppins,
                color = Black,
                fontSize = 12.sp
            )
        }
    }
}
