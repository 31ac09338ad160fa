/*
 * Wraps content in the app theme. It provides spacing and font-size composition locals, then
 * applies MaterialTheme with AppTypography and ShadowDefaults shapes.
 */
package app.theme2

import android.content.res.Configuration
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalConfiguration
import app.theme.FontSize
import app.theme.FontSizeDefaults.LocalFontSize
import app.fontsize.LocalSpacing
import app.fontsize.Spacing

@Composable
fun AppTheme(
    darkTheme: Boolean = (LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES,
    content: @Composable () -> Unit
) {
    // Fresh Spacing() and FontSize() instances are provided to descendants through LocalSpacing
    // and LocalFontSize.
    CompositionLocalProvider(
        LocalSpacing provides Spacing(),
        LocalFontSize provides FontSize()
    ) {
        // MaterialTheme.colors reads the enclosing theme's colors, so outside any theme the
        // Material defaults apply.
        MaterialTheme(
            colors = MaterialTheme.colors,
            typography = AppTypography.Typography,
            shapes = ShadowDefaults.DefaultShadow,
            content = content
        )
    }
}
