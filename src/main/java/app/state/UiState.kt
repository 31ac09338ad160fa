package app.state

import app.agent2.LoadState

/**
 * The outcome of a one-shot request for the screen: the string resource of the message to show
 * and the load state it ended in.
 */
data class UiState(
    val message: Int,
    val loadState: LoadState
)
