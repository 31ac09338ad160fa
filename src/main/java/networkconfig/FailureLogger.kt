package networkconfig

/**
 * Reports a failed API call with its parameters (for example the URL and HTTP code).
 */
interface FailureLogger {
    fun report(exception: Throwable, params: Map<String, Any>)
}
