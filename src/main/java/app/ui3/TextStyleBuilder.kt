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

    // Copies with a single-font family
    fun withInterMedium(): TextStyleBuilder = copy(fontFamily = FontFamily(Font(R.font.intermedium)))
    /**
     * Each of these builds a new FontFamily holding one Font at its default weight. That file is
     * the only candidate, so it is used whatever fontWeight is set.
     */
    fun withInterRegular(): TextStyleBuilder = copy(fontFamily = FontFamily(Font(R.font.interregular)))
    fun withInterSemibold(): TextStyleBuilder = copy(fontFamily = FontFamily(Font(R.font.intersemibold)))
    fun withPlayfairBold(): TextStyleBuilder = copy(fontFamily = FontFamily(Font(R.font.playfair_display_bold)))

    // Style application
    fun toSpanStyle(): TextStyle = TextStyle(
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        letterSpacing = letterSpacing,
        lineHeight = lineHeight
    )
}
