package network

/**
 * An API call that reached the backend and came back with an error: code is the backend's error
 * code (for example 1005), message its text. It is not an IOException, so callers can tell it
 * apart from a failed connection.
 */
class ApiException(val code: Int, message: String?) : Exception(message)
