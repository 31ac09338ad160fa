/*
 * Names the states a load can report, from in progress to success.
 */
package app.agent2

enum class LoadState {
    IN_PROGRESS,
    INVALIDATE,
    FAILURE,
    EMPTY,
    UNAUTHORIZED,
    SUCCESS
}
