/*
 * Declares the two font families the theme uses, mapping bundled font files to weights so Compose
 * picks a file by the requested weight.
 */
package app.theme2

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.tech.bazaar.agent.R

object AppFonts {

    val InterFontFamily = FontFamily(
        Font(R.font.intermedium, FontWeight.Medium),
        Font(R.font.interregular, FontWeight.Normal),
        Font(R.font.intersemibold, FontWeight.SemiBold),
    )

    /**
     * Medium maps to the playfairdisplayblack file and SemiBold to playfair_display_bold, so a
     * Medium request draws the black file.
     */
    val PlayfairFontFamily = FontFamily(
        Font(R.font.playfair_display_bold, FontWeight.SemiBold),
        Font(R.font.playfairdisplayblack, FontWeight.Medium),
        Font(R.font.playfairdisplayregular, FontWeight.Normal),
    )
}
