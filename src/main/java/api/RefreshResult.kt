package api

/**
 * Outcome of a token refresh call: the decoded answer, or the error it failed with.
 */
sealed class RefreshResult<out T> {
    data class Success<out T>(val response: T?) : RefreshResult<T>()
    data class Failure(val error: Throwable) : RefreshResult<Nothing>()
}
