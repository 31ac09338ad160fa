/*
 * Builds a four-digit PIN entry in which a BasicTextField takes keyboard input but draws nothing
 * of its own. Its decoration box shows four PinDigit cells built from pinText instead. The field
 * asks for focus once, when first composed. Edits longer than four characters never reach
 * onPinTextChange, and the caller holds the text and must pass it back in as pinText.
 */
package app.wallet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ColorPalette

/**
 * boxSize defaults to three times the font size's numeric value and is later read as dp, so 24.sp
 * gives 72dp cells.
 */
@Composable
fun WalletCodeView(modifier: Modifier = Modifier, pinText: String, onPinTextChange: (String) -> Unit, fontSize: TextUnit = 24.sp, boxSize: Float = fontSize.value * 3){

    val x = remember { FocusRequester() }
    // A constant key makes this effect run once while the view stays composed, moving focus to the
    // field so typing reaches it.
    LaunchedEffect("") {
        x.requestFocus()
    }
    val modifierRequester = Modifier.focusRequester(x)

    // The decoration draws the digits itself; the inner text field is not shown
    BasicTextField(value = pinText, onValueChange = {
        if (it.length <= 4) onPinTextChange(it)
    }, modifier = modifierRequester, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number), decorationBox = {

        Row(
            modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // All four cells are drawn whatever the text length, and cells past the end show only
            // their underline.
            repeat(4){
                PinDigit(index = it, text = pinText, fontSize = fontSize, boxSize = boxSize)
                Spacer(Modifier.size(1.dp))

            }
        } })

}

/**
 * Draws one cell: the character at index, or a blank, above an underline as wide as the cell.
 */
@Composable
fun PinDigit(index: Int, text : String, fontSize: TextUnit, boxSize: Float) {
    // With text "12" and index 2, lastIndex is 1, so the cell is blank rather than throwing.
    val char = if (index > text.lastIndex) "" else text[index].toString()

    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = char,
            modifier = Modifier.size(boxSize.dp).padding(bottom = 3.dp),
            color = ColorPalette.OnSurface,
            fontSize = fontSize,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1
        )
        // Keeps a 2dp gap between the glyph box and its underline.
        Spacer(Modifier.height(2.dp))
        // Underline below the digit
        Box(Modifier.background(ColorPalette.OnSurface).height(1.dp).width(boxSize.dp))
    }
}
