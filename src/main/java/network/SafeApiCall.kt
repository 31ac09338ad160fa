package network

import api.RefreshResult
import kotlinx.coroutines.CancellationException

/**
 * Runs a network-layer call; whatever it throws (HttpException, IOException …) becomes a
 * Failure, except cancellation, which is passed on.
 */
suspend fun <T> safeApiCall(call: suspend () -> T): RefreshResult<T> =
    try {
        RefreshResult.Success(call())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        RefreshResult.Failure(e)
    }
