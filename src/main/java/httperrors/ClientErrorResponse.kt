package httperrors

import retrofit2.Response

/**
 * A 4xx answer of the backend. The error text is the body, read ahead without consuming it, so the caller still gets
 * the body whole.
 */
class ClientErrorResponse(response: Response<*>) :
    HttpErrorResponse(response.code(), response.code(), response.errorBody()?.source()?.peek()?.readUtf8())
