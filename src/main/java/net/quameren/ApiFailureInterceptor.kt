/*
 * Watches each HTTP call in an OkHttp chain and reports failures. An IOException from proceeding
 * is logged as a client_api_failures analytics event, reported to the exception logger with the
 * URL, and rethrown. A 4xx or 5xx response is wrapped in a retrofit error, turned into a
 * ClientErrorResponse or ServerErrorResponse, logged to analytics and the exception logger, and
 * replaced by a rebuilt response. Any other code is returned untouched.
 */
package net.quameren

import tracking.EventTrackerWrapper as DefaultAnalyticsTracker
import httperrors.ClientErrorResponse
import httperrors.HttpErrorResponse
import httperrors.ServerErrorResponse
import java.io.IOException
import java.util.HashMap
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import app.agent.analytics.AnalyticsLogger
import networkconfig.FailureLogger as ExceptionLogger
import analytics.AnalyticsTracker

internal class ApiFailureInterceptor(
    val exceptionLogger: ExceptionLogger,
    analyticsTracker: DefaultAnalyticsTracker
) : Interceptor {

    /**
     * Stored as the AnalyticsTracker type; intercept casts it back to the wrapper each time it
     * logs.
     */
    val analyticsTracker: AnalyticsTracker = analyticsTracker

    override fun intercept(chain: Interceptor.Chain): Response {
        val exceptionTracker = analyticsTracker
        val request = chain.request()
        val apiUrl = request.url.toString()
        var response: Response

        try {
            response = chain.proceed(request)
        } catch (e: IOException) {

            ((exceptionTracker as DefaultAnalyticsTracker).analyticsLogger as AnalyticsLogger).logEvent(
                "client_api_failures",
                HashMap<String, Any>().apply {
                    put("BCA_ExceptionName", e.javaClass.simpleName)
                    // A null message becomes the text "null" here.
                    put("BCA_ErrorMessage", e.message.toString())
                    put("BCA_ApiUrl", apiUrl)
                }
            )
            exceptionLogger.report(
                e,
                mapOf(
                    "BCA_ApiUrl" to apiUrl,
                )
            )
            // Rethrown so the caller still sees the network failure after it is recorded.
            throw e

        }

        // Both ranges are inclusive: 404 goes to the client branch, 503 to the server branch, and
        // 200 or 302 fall through unchanged.
        when (response.code) {
            in 400..499 -> {
                // Needs a non-null body; the !! throws when the response has none.
                val apiResponse = retrofit2.Response.error<Any>(
                    response.code,
                    response.body!!
                )
                val e = ClientErrorResponse(apiResponse)

                // Client Http error tracking event.
                (exceptionTracker as DefaultAnalyticsTracker).logException(
                    "client_http_error",
                    e,
                    apiUrl
                )

                logHttpError(e, apiUrl, response)
                // The caller gets a new response built from the error, not the original one.
                return copyResponseWith(
                    response,
                    e
                )
            }

            in 500..599 -> {
                val apiResponse = retrofit2.Response.error<Any>(
                    response.code,
                    response.body!!
                )
                val e = ServerErrorResponse(apiResponse)

                // Server Http error tracking event.
                (exceptionTracker as DefaultAnalyticsTracker).logException(
                    "server_http_error",
                    e,
                    apiUrl
                )

                logHttpError(e, apiUrl, response)
                return copyResponseWith(response, e)
            }
        }

        return response
    }

    /**
     * Used by both error branches; the status code comes from the original response, not from the
     * error object.
     */
    fun logHttpError(
        e: HttpErrorResponse,
        apiUrl: String,
        response: Response
    ) {
        // Besides the URL, the report carries response.code so 4xx and 5xx reports can be told apart.
        exceptionLogger.report(
            e,
            mapOf(
                "BCA_ApiUrl" to apiUrl,
                "BCA_httpCode" to response.code
            )
        )
    }

    companion object {
        // Builds a replacement response carrying the error's code and message.
        @JvmStatic
        fun copyResponseWith(
            response: Response,
            error: HttpErrorResponse
        ): Response {

            // The code and message come from error and the protocol is always HTTP/1.1. Only
            // response.body and the request URL are carried over from the original.
            val responseBuilder = Response.Builder()
            responseBuilder.body(response.body)
            responseBuilder.code(error.code)
            responseBuilder.message(error.errorMessage.toString())
            responseBuilder.protocol(Protocol.HTTP_1_1)

            val requestBuilder = Request.Builder()
            // The new request keeps just the URL; the method and headers of the original are
            // dropped.
            requestBuilder.url(response.request.url)
            responseBuilder.request(requestBuilder.build())

            return responseBuilder.build()
        }
    }
}
