package app.ui3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import com.tech.bazaar.agent.R

/**
 * Immutable: each with* call returns a copy, so a shared base style is never changed. Null and
 * Unspecified values are left for the surrounding style to fill in when merged.
 */
data class TextStyleBuilder(
    val fontFamily: FontFamily? = null,
    val fontWeight: FontWeight? = null,
    val color: Color = Color.Unspecified,
    val fontSize: TextUnit = TextUnit.Unspecified,
    val letterSpacing: TextUnit = TextUnit.Unspecified,
    val lineHeight: TextUnit = TextUnit.Unspecified
) {
    // Copies with one property changed
    fun withColor(color: Color): TextStyleBuilder = copy(color = color)
    fun withFontSize(fontSize: TextUnit): TextStyleBuilder = copy(fontSize = fontSize)
    fun withFontWeight(fontWeight: FontWeight): TextStyleBuilder = copy(fontWeight = fontWeight)
    fun withLetterSpacing(letterSpacing: TextUnit): TextStyleBuilder = copy(letterSpacing = letterSpacing)
    fun withLineHeight(lineHeight: TextUnit): TextStyleBuilder = copy(lineHeight = lineHeight)
    fun bold(): TextStyleBuilder = copy(fontWeight = FontWeight.Bold)

    // Short names for the copies above
    fun fontWeight(fontWeight: FontWeight): TextStyleBuilder = withFontWeight(fontWeight)
    fun weight(fontWeight: FontWeight): TextStyleBuilder = withFontWeight(fontWeight)
    fun fontSize(fontSize: TextUnit): TextStyleBuilder = withFontSize(fontSize)
    fun size(fontSize: TextUnit): TextStyleBuilder = withFontSize(fontSize)
    fun color(color: Color): TextStyleBuilder = withColor(color)
    fun letterSpacing(letterSpacing: TextUnit): TextStyleBuilder = withLetterSpacing(letterSpacing)
    fun lineHeight(lineHeight: TextUnit): TextStyleBuilder = withLineHeight(lineHeight)

    // Copies with a single-font family
    fun withInterMedium(): TextStyleBuilder = copy(fontFamily = FontFamily(Font(R.font.intermedium)))
    /**
     * Each of these builds a new FontFamily holding one Font at its default weight. That file is
     * the only candidate, so it is used whatever fontWeight is set.
     */
    fun withInterRegular(): TextStyleBuilder = copy(fontFamily = FontFamily(Font(R.font.interregular)))
    fun withInterSemibold(): TextStyleBuilder = copy(fontFamily = FontFamily(Font(R.font.intersemibold)))
    fun withPlayfairBold(): TextStyleBuilder = copy(fontFamily = FontFamily(Font(R.font.playfair_display_bold)))
    fun withInterSemiBold(): TextStyleBuilder = withInterSemibold()
    fun withRegular(): TextStyleBuilder = withInterRegular()

    // Copies with a multi-weight family: the fontWeight set picks the file (see FontFamilies)
    /** The app's body family, as the Typography's body styles use it. */
    fun withDefaults(): TextStyleBuilder = copy(fontFamily = FontFamilies.InterFontFamily)
    fun defaults(): TextStyleBuilder = withDefaults()
    fun base(): TextStyleBuilder = withDefaults()
    /** The heading family, as the Typography's h1 and h3 use it: for titles such as a store name. */
    fun primaryFamily(): TextStyleBuilder = copy(fontFamily = FontFamilies.PlayfairFontFamily)
    /** The body family again: for the small print beside a title, such as a timestamp. */
    fun secondaryFamily(): TextStyleBuilder = withDefaults()

    // Style application
    fun toSpanStyle(): TextStyle = TextStyle(
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        letterSpacing = letterSpacing,
        lineHeight = lineHeight
    )
    fun toTextStyle(): TextStyle = toSpanStyle()
    fun build(): TextStyle = toSpanStyle()
}
