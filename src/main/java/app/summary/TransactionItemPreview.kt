/*
 * Exposes a parameterless composable lambda through a singleton object.
 */
package app.summary

import androidx.compose.runtime.Composable

object TransactionItemPreview {
    val previewContent: @Composable () -> Unit = {

    }
}
