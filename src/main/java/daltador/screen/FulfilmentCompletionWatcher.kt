/*
 * Calls the completion callback whenever the observed progress state is 1 or more, otherwise doing
 * nothing.
 */
package daltador.screen

import androidx.compose.runtime.State

internal class FulfilmentCompletionWatcher(
    private val onComplete: () -> Unit,
    private val progress: State<Float>,
) {

    suspend fun checkComplete() {
        if (progress.value >= 1f) {
            onComplete()
            return
        }
    }
}
