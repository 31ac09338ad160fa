package net.quameren

import appanalytics.DefaultAnalyticsTracker
import fw.e0_2
import fw.u_2
import fw.y_2
import fw.z_2
import httperrors.ClientErrorResponse
import httperrors.HttpErrorResponse
import httperrors.ServerErrorResponse
import java.io.IOException
import java.util.HashMap
import kw.f_2
import reporting.AnalyticsLogger
import reporting.ExceptionLogger
import analytics.AnalyticsTracker
import uz.a0_2

internal class ApiFailureInterceptor(
    val exceptionLogger: ExceptionLogger,
    analyticsTracker: DefaultAnalyticsTracker
) : u_2 {

    val analyticsTracker: AnalyticsTracker = analyticsTracker

    /**
     * An IOException is logged to analytics and reported, then rethrown. HTTP errors are logged
     * the same way and returned as a replacement response.
     */
    override fun a(chain: f_2): e0_2 {
        val exceptionTracker = analyticsTracker
        val request = chain.e
        val apiUrl = request.a_5.i
        var response: e0_2

        try {
            response = chain.c(request)
        } catch (e: IOException) {

            ((exceptionTracker as DefaultAnalyticsTracker).analyticsLogger as AnalyticsLogger).logEvent(
                "client_api_failures",
                HashMap<String, Any>().apply {
                    put("BCA_ExceptionName", e.javaClass.simpleName)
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
            // The exception is rethrown after logging, so callers still see the failure.
            throw e

        }

        // Values outside 400..599 fall through, and the original response is returned unchanged.
        when (response.d) {
            in 400..499 -> {
                val apiResponse = a0_2.a(
                    response.d,
                    response.f()
                )
                val e = ClientErrorResponse(apiResponse)

                // Client Http error tracking event.
                (exceptionTracker as DefaultAnalyticsTracker).logException(
                    "client_http_error",
                    e,
                    apiUrl
                )

                logHttpError(e, apiUrl, response)
                // The caller gets a rebuilt response, not the original one.
                return copyResponseWith(
                    response,
                    e
                )
            }

            in 500..599 -> {
                val apiResponse = a0_2.a(
                    response.d,
                    response.f()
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

    fun logHttpError(
        e: HttpErrorResponse,
        apiUrl: String,
        response: e0_2
    ) {
        // Besides the URL, the report carries response.d so 4xx and 5xx reports can be told apart.
        exceptionLogger.report(
            e,
            mapOf(
                "BCA_ApiUrl" to apiUrl,
                "BCA_httpCode" to response.d
            )
        )
    }

    companion object {
        // Builds a replacement response carrying the error's code and message.
        @JvmStatic
        fun copyResponseWith(
            response: e0_2,
            error: HttpErrorResponse
        ): e0_2 {

            // The code and message come from error and the protocol is always HTTP/1.1. Only
            // response.g and the request's a_5 are carried over from the original.
            val responseBuilder = e0_2.a_2()
            responseBuilder.g = response.g
            responseBuilder.c = error.code
            responseBuilder.d = error.errorMessage.toString()
            responseBuilder.d(y_2.HTTP_1_1)

            val requestBuilder = z_2.a_2()
            requestBuilder.a_5 = response.a.a_5
            responseBuilder.a = requestBuilder.a()

            return responseBuilder.a()
        }
    }
}
