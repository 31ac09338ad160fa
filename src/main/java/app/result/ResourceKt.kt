package app.result

suspend fun <T> safeApiCall(apiCall: suspend () -> T): Resource<T> {
    // A generic function for handling success, errors and empty responses
    // on receiving successful response, we get data that may be a list of model or a single model
    val result = kotlin.runCatching { apiCall.invoke() }.getOrElse { exception ->
        return Resource.Error(exception)
    }

    // Only an empty List becomes Empty. Null, empty strings and empty maps still count as Success.
    return if (result is List<*> && result.isEmpty()) Resource.Empty else Resource.Success(result)
}
