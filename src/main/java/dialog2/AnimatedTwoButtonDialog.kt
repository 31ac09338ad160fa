/*
 * Animates a two-button dialog in and out as visible changes; no icon is passed, so the image slot
 * stays empty, while the non-null negative action makes the secondary label appear below the
 * positive button.
 */
package dialog2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable

@Composable
fun AnimatedDialogWithTwoButtons(
    visible: Boolean = false,
    title: String,
    description: String,
    positiveButtonTitle: String,
    negativeButtonTitle: String,
    positiveAction: () -> Unit,
    negativeAction: () -> Unit,
    onDismissDialog: () -> Unit,
) {
    AnimatedVisibility(visible = visible) {
        DialogBuilderView(
            title = title,
            description = description,
            positiveButtonTitle = positiveButtonTitle,
            negativeButtonTitle = negativeButtonTitle,
            positiveAction = positiveAction,
            negativeAction = negativeAction,
            onDismissDialog = onDismissDialog,
        )
    }
}
