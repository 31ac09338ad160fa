/*
 * Animates the icon dialog in and out as visible changes; no negative action is passed, so only
 * the positive button shows.
 */
package dialog2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable

@Composable
fun AnimatedDialogView(
    visible: Boolean = false,
    iconResId: Int,
    title: String,
    description: String,
    positiveButtonTitle: String,
    positiveAction: () -> Unit,
    onDismissDialog: () -> Unit,
) {
    // With the default false, nothing is composed.
    AnimatedVisibility(visible = visible) {
        DialogBuilderView(
            iconResId = iconResId,
            title = title,
            description = description,
            positiveButtonTitle = positiveButtonTitle,
            positiveAction = positiveAction,
            onDismissDialog = onDismissDialog,
        )
    }
}
