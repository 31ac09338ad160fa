/*
 * Builds an overflow menu: a vertical-dots icon button that opens a dropdown with one
 * call-customer entry, styled from the app.theme2 palette and dimensions. OverflowMenu owns the
 * open flag and hands the same MutableState to MenuItemRow, which clears it before running the
 * callback. Picking the item and tapping outside both close the menu.
 */
package app.home

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.sp
import app.theme2.ColorPalette
import app.theme2.LocalDimensions
import com.tech.bazaar.agent.R

@Composable
fun OverflowMenu(onMenuItem: () -> Unit) {
    // Remembered so the open flag survives recomposition; it starts closed, and only the icon
    // button sets it to true.
    val isExpanded = remember { mutableStateOf(false) }
    Row {
        IconButton(onClick = { isExpanded.value = true }) {
            Icon(Icons.Default.MoreVert, contentDescription = null)
        }
        // Dismissal, such as a tap outside the menu, only resets the flag and never runs
        // onMenuItem.
        DropdownMenu(expanded = isExpanded.value, onDismissRequest = { isExpanded.value = false },
            offset = DpOffset(LocalDimensions.current.menuOffsetX, LocalDimensions.current.menuOffsetY)
        ) {
            // onMenuItem takes no arguments, so the caller learns only that this single entry was
            // chosen.
            MenuItemRow(expanded = isExpanded, icon = R.drawable.ic_phone, text = stringResource(R.string.call_customer), onClick = onMenuItem)
        }
    }
}

@Composable
fun MenuLabel(text: String) {

        Text(text = text, style = TextStyle(fontWeight = FontWeight.Normal, fontSize = 14.sp, color = ColorPalette.MenuText, letterSpacing = 0.16.sp))
}

/**
 * expanded is the caller's own state object, so writing to it here closes the dropdown that
 * OverflowMenu shows.
 */
@Composable
fun MenuItemRow(expanded: MutableState<Boolean>, @DrawableRes icon: Int?, text: String, onClick: () -> Unit) {
    DropdownMenuItem(onClick = {
        // Close the menu before running the item's action
        expanded.value = false
        onClick()
    }, modifier = Modifier.background(ColorPalette.MenuBackground, RectangleShape).fillMaxWidth()) {
        MenuIcon(icon)
        MenuLabel(text)
    }
}

@Composable
fun MenuIcon(icon: Int?) {

    // A null icon draws nothing, so the label then starts at the row's leading edge without the
    // icon's end padding.
    icon?.let {
        Image(painter = painterResource(icon), contentDescription = "", modifier = Modifier.padding(end = LocalDimensions.current.semiLarge))
    }
}
