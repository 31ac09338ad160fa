/*
 * Builds the Material Typography that AppTheme passes to MaterialTheme. h1 and h3 use the Playfair
 * family, and every other style uses an Inter font. Most Inter styles use the three-weight
 * InterFontFamily, while h2, h4, h5, h6 and button each wrap one file in a family of their own.
 */
package app.ui3

import androidx.compose.material.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui3.FontFamilies.InterFontFamily
import app.ui3.FontFamilies.PlayfairFontFamily
import com.tech.bazaar.agent.R

/**
 * Holds a single Typography instance, created when the object is first accessed and then shared by
 * every AppTheme call.
 */
object TypographyDefaults {
    /**
     * In a multi-weight family the style's fontWeight picks the file: h1 asks for Black and gets
     * playfairdisplayblack, and h3 asks for SemiBold and gets playfair_display_bold. In a one-font
     * family that file is the only candidate, so h2 draws interregular registered as Medium.
     * subtitle1 and caption ask for Bold, which InterFontFamily does not list, so Compose's weight
     * matching chooses among its three files. button is the only style here that sets its own
     * color, White.
     */
    val Typography = Typography(
        // Headings
        h1 = TextStyle(
            fontSize = 24.sp,
            fontWeight = FontWeight.Black,
            fontFamily = PlayfairFontFamily,
            lineHeight = 32.sp
        ),

        h2 = TextStyle(
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = FontFamily(Font(R.font.interregular, FontWeight.Medium)),
            letterSpacing = 0.16.sp
        ),

        h3 = TextStyle(
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = PlayfairFontFamily
        ),

        h4 = TextStyle(
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = FontFamily(Font(R.font.intermedium, FontWeight.SemiBold)),
            letterSpacing = 2.14.sp
        ),

        h5 = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = FontFamily(Font(R.font.interregular, FontWeight.Medium))
        ),

        h6 = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = FontFamily(Font(R.font.interregular, FontWeight.Medium))
        ),

        // Subtitles
        subtitle1 = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = InterFontFamily,
            lineHeight = 19.sp
        ),

        subtitle2 = TextStyle(
            fontSize = 10.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = InterFontFamily
        ),

        // Body text
        body1 = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = InterFontFamily
        ),

        body2 = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = InterFontFamily
        ),

        button = TextStyle(
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.W500,
            fontFamily = FontFamily(Font(R.font.intermedium, FontWeight.W500)),
            letterSpacing = 1.2.sp
        ),

        caption = TextStyle(
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = InterFontFamily
        ),

        overline = TextStyle(
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = InterFontFamily
        )
    )
}
