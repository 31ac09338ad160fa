/*
 * Shows the code view padded at start and top, reading the text and change callback from their
 * references on each composition.
 */
package app.wallet

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppDimens
import kotlin.jvm.internal.Ref

@Composable
fun TextLabelContent(
    text: Ref.ObjectRef<String>,
    onClick: Ref.ObjectRef<(String) -> Unit>,
) {
    WalletCodeView(
        modifier = Modifier.padding(
            start = AppDimens.defaultSpacing,
            top = AppDimens.topSpacing
        ),
        pinText = text.element,
        onPinTextChange = onClick.element
    )
}
