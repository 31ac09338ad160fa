package httperrors

/**
 * An HTTP error answer from the backend, raised as an exception: httpCode is the response's HTTP
 * status, code the code that a rebuilt response carries, errorMessage the error text (may be null).
 */
abstract class HttpErrorResponse(
    val httpCode: Int,
    val code: Int,
    val errorMessage: String?
) : Exception(errorMessage)
