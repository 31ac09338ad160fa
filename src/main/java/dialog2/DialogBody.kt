/*
 * Hosts the dialog content in a platform dialog window: tapping outside or another dismiss request
 * calls onDismissDialog, and a white rounded Surface holds DialogBody, to which every content
 * argument is forwarded unchanged.
 */
package dialog2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.theme.AppDimens

@Composable
internal fun DialogBuilderView(
    title: String,
    description: String,
    iconResId: Int? = null,
    positiveButtonTitle: String,
    negativeButtonTitle: String? = "",
    positiveAction: () -> Unit,
    negativeAction: (() -> Unit)? = null,
    onDismissDialog: () -> Unit,
) {
    // The window stays up while this call is composed; dismiss requests only notify the caller,
    // who must stop composing it, for example through visible, to close it.
    Dialog(
        onDismissRequest = {
            onDismissDialog()
        },
        properties = DialogProperties(dismissOnClickOutside = true),
    ) {
        Surface(
            modifier = Modifier.padding(AppDimens.dialogPadding),
            shape = RoundedCornerShape(AppDimens.mediumSpacing),
            color = Color.White
        ) {
            DialogBody(
                iconResId = iconResId,
                title = title,
                description = description,
                positiveButtonTitle = positiveButtonTitle,
                positiveAction = positiveAction,
                negativeAction = negativeAction,
                negativeButtonTitle = negativeButtonTitle,
            )
        }
    }
}
