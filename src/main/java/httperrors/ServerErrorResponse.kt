package httperrors

import retrofit2.Response

/** A 5xx answer of the backend; its error text is the body, read as [ClientErrorResponse] reads it. */
class ServerErrorResponse(response: Response<*>) :
    HttpErrorResponse(response.code(), response.code(), response.errorBody()?.source()?.peek()?.readUtf8())
