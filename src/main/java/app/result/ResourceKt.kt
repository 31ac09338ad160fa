package app.result

import com.tech.bazaar.agent.data.source.remote.base.ErrorResponse
import network.ApiException
import network.ConverterFactories
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

suspend fun <T> safeApiCall(apiCall: suspend () -> T): Resource<T> {
    // A generic function for handling success, errors and empty responses
    // on receiving successful response, we get data that may be a list of model or a single model
    val result = kotlin.runCatching { apiCall.invoke() }.getOrElse { exception ->
        if (exception is CancellationException) throw exception
        return Resource.Error(exception.asApiException())
    }

    // Only an empty List becomes Empty. Null, empty strings and empty maps still count as Success.
    return if (result is List<*> && result.isEmpty()) Resource.Empty else Resource.Success(result)
}

// Read with the app's JSON format, made once, when a call is first refused.
private val errorResponses by lazy { ConverterFactories.json().adapter(ErrorResponse::class.java) }

// The backend's error answer (ErrorResponse) to a refused call (4xx) becomes an ApiException with its code and message;
// a server failure (5xx) stays as it came, since the customer search reads its status line.
private fun Throwable.asApiException(): Throwable {
    val body = (this as? HttpException)?.takeIf { it.code() < 500 }?.response()?.errorBody()?.string() ?: return this
    val error = runCatching { errorResponses.fromJson(body) }.getOrNull()
    return if (error == null) this else ApiException(error.code, error.message)
}
