package navigation

import android.view.Gravity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalContext
import app.ui4.CustomToast

/**
 * Shared Compose helpers.
 *
 *   - [showToast]: shows a [CustomToast] with the given message, centred on screen,
 *     using the current Compose context.
 *   - [Modifier.onClickModifier]: a clickable modifier without an indication (no ripple).
 */
object ComposeHelpers {

    @Composable
    fun showToast(message: String) {
        // A new toast is built each time this function is composed; it is shown once per message.
        CustomToast(LocalContext.current).apply {
            showMessage(message)
            // Gravity is set before show(), centring the toast with zero x and y offsets.
            setGravity(Gravity.CENTER, 0, 0)
            LaunchedEffect(message) { show() }
        }
    }

    fun Modifier.onClickModifier(onClick: () -> Unit) =
        composed {
            // remember needs composition, hence composed; one interaction source survives
            // recompositions per use.
            val interactionSource = remember { MutableInteractionSource() }

            this
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onClick
                )
        }
}
