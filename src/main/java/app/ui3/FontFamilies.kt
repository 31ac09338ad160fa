/*
 * Groups the Inter and Playfair font files into two families, each file registered under one
 * weight, so that a style's fontWeight chooses the file.
 */
package app.ui3

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.tech.bazaar.agent.R

object FontFamilies {
    /**
     * The bold file is registered as SemiBold, so styles asking for SemiBold draw it.
     */
    val PlayfairFontFamily = FontFamily(
        Font(R.font.playfair_display_bold, FontWeight.SemiBold),
        Font(R.font.playfairdisplayblack, FontWeight.Black),
        Font(R.font.playfairdisplayregular, FontWeight.Normal)
    )

    val InterFontFamily = FontFamily(
        Font(R.font.intermedium, FontWeight.Medium),
        Font(R.font.interregular, FontWeight.Normal),
        Font(R.font.intersemibold, FontWeight.SemiBold)
    )
}
