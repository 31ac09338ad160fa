/*
 * Wraps composable content in the app theme. It first provides AppDimens.Default and a FontSize
 * through composition locals, then applies MaterialTheme with the light color scheme, typography
 * and shapes.
 */
package app.ui3

import android.content.res.Configuration
import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalConfiguration
import app.theme.AppDimens
import app.theme.ColorPalette
import app.theme.FontSize
import app.theme.FontSizeDefaults.LocalFontSize
import app.theme.LocalPalette
import app.theme.ShapeDefaults

/**
 * Default color scheme
 */
val AppColorScheme = lightColors(
    primary = ColorPalette.Primary,
)

@Composable
fun AppTheme(
    darkTheme: Boolean = (LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES,
    content: @Composable () -> Unit
) {
    // The locals are provided outside MaterialTheme, so both the content and anything
    // MaterialTheme composes can read LocalPalette and LocalFontSize.
    CompositionLocalProvider(
        LocalPalette provides AppDimens.Default,
        LocalFontSize provides FontSize()
    ) {
        // Typography and shapes come from TypographyDefaults and ShapeDefaults, and content is
        // passed through unchanged.
        MaterialTheme(
            colors = AppColorScheme,
            typography = TypographyDefaults.Typography,
            shapes = ShapeDefaults.Shapes,
            content = content
        )
    }
}
