/*
 * Draws one full-width row with a fixed total-price label at the left edge and the caller's amount
 * string at the right edge. The amount is shown exactly as passed, so any currency or number
 * formatting must already be in the string.
 */
package app.orderdetails.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.fontsize.view16x
import app.theme2.AppTypography

@Composable
fun TotalPriceLabel() {
    Text(
        text = "Kul keemat",
        style = AppTypography.labelStyle

    )
}

@Composable
fun AmountRow(amount: String) {
    // SpaceBetween sends the label and the amount to opposite ends. Top alignment keeps their tops
    // level, because the label style and view16x can give the two texts different heights.
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        TotalPriceLabel()
        AmountText(amount)

    }
}
@Composable
fun AmountText(amount: String){
    // Only the size and weight are set here, so the colour and font come from the surrounding
    // theme, not from AppTypography.labelStyle.
    Text(
        text = amount,
        fontSize = view16x,
        fontWeight = FontWeight.SemiBold
    )
}
