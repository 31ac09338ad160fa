/*
 * Defines the app's text styles. A Material Typography set is installed by AppTheme, and
 * standalone styles are for direct use. Headings h1 to h4 use Playfair, the rest use Inter. The
 * extra-bold, bold and heavy styles take their size from FontSizeDefaults.Default and their color
 * from ColorPalette.Pure.
 */
package app.theme2

import androidx.compose.material.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.theme.FontSizeDefaults
import com.tech.bazaar.agent.R

/**
 * Under AppFonts' Playfair mapping, h1 to h3 (SemiBold) draw playfair_display_bold, while h4
 * (Medium) draws playfairdisplayblack. h5 and h4 share 16sp but differ in family.
 */
object AppTypography {

    /**
     * h6 and subtitle1 build a one-font family that maps interregular to Medium, so they draw the
     * regular file at Medium weight, not intermedium. subtitle1's letter spacing is in em (0.16 ×
     * 12 = 1.92sp at 12sp); button's is 1.2sp. Inter lists no Bold, so caption's Bold is matched
     * from the listed weights. body1 sets no weight and renders Normal.
     */
    val Typography = Typography(
        h1 = TextStyle(
            fontSize = 24.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = AppFonts.PlayfairFontFamily
        ),

        h2 = TextStyle(
            fontSize = 20.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = AppFonts.PlayfairFontFamily
        ),
        h3 = TextStyle(
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = AppFonts.PlayfairFontFamily
        ),
        h4 = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = AppFonts.PlayfairFontFamily
        ),
        h5 = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = AppFonts.InterFontFamily
        ),
        h6 = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = FontFamily(
                Font(R.font.interregular, FontWeight.Medium)
            )
        ),

        subtitle1 = TextStyle(
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = FontFamily(
                Font(R.font.interregular, FontWeight.Medium)
            ),
            letterSpacing = 0.16.em
        ),
        subtitle2 = TextStyle(
            fontSize = 10.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = AppFonts.InterFontFamily
        ),

        body1 = TextStyle(
            fontSize = 12.sp,
            fontFamily = AppFonts.InterFontFamily
        ),

        body2 = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = AppFonts.InterFontFamily
        ),

        button = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = FontFamily(
                Font(R.font.intermedium, FontWeight.Medium)
            ),
            letterSpacing = 1.2.sp,
            color = Color.Unspecified

        ),

        caption = TextStyle(
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = AppFonts.InterFontFamily
        ),

        overline = TextStyle(
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = AppFonts.InterFontFamily
        ),


    )

    /**
     * ExtraBold is not among Inter's listed weights (Normal, Medium, SemiBold). It is matched from
     * those, where SemiBold is the heaviest, so it may render like BoldTextStyle and
     * HeavyTextStyle.
     */
    val ExtraBoldTextStyle = TextStyle(
        color = ColorPalette.Pure,
        fontSize = FontSizeDefaults.Default,
        fontWeight = FontWeight.ExtraBold,
        fontFamily = AppFonts.InterFontFamily
    )

    /**
     * Differs from ExtraBoldTextStyle only in weight. Bold is also absent from Inter's list and is
     * matched from the listed weights.
     */
    val BoldTextStyle = TextStyle(
        color = ColorPalette.Pure,
        fontSize = FontSizeDefaults.Default,
        fontWeight = FontWeight.Bold,
        fontFamily = AppFonts.InterFontFamily
    )

    /**
     * Product card text: Subheading for names, quantities and prices, Label for the small caption
     * under them. labelStyle is the order total's label.
     */
    val Subheading = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = AppFonts.InterFontFamily
    )

    /**
     * At 10sp Normal, Label is lighter than subtitle2, which has the same size but Medium weight.
     */
    val Label = TextStyle(
        fontSize = 10.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = AppFonts.InterFontFamily
    )

    /**
     * Has the same size, weight and family as Typography.body2 but is a separate object, so
     * editing one leaves the other unchanged.
     */
    val labelStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = AppFonts.InterFontFamily
    )

    /**
     * Black is the heaviest weight in this file, but Inter lists nothing above SemiBold, so it too
     * is matched from the listed weights.
     */
    val HeavyTextStyle = TextStyle(
        color = ColorPalette.Pure,
        fontSize = FontSizeDefaults.Default,
        fontWeight = FontWeight.Black,
        fontFamily = AppFonts.InterFontFamily
    )


}
