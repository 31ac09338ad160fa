/*
 * Runs a suspending block and wraps its value or failure in a Result. Failure types are mapped to
 * the app's own exceptions, while cancellation still propagates.
 */
package app.topup

import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import order.error.NetworkException
import order.error.UnknownServiceException
import network.ApiException

/**
 * Any throwable thrown by block, other than a cancellation, becomes an Error instead of propagating.
 */
suspend inline fun <T> safeApiCall(crossinline block: suspend () -> T): Result<T> =
    try {
        Result.Success(block())
    } catch (exception: Throwable) {
        // Cancellation is rethrown so that coroutine cancellation keeps working.
        when (exception) {
            is CancellationException -> throw exception

            is IOException -> {
                // The original IOException is not kept in the result.
                Result.Error(exception = UnknownServiceException())
            }

            is ApiException -> {
                Result.Error(exception = NetworkException(message = exception.message.orEmpty()))
            }

            else -> {
                Result.Error(exception = exception)
            }
        }
    }
