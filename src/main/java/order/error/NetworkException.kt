/*
 * Exception that carries a caller-supplied message, passed straight to the Exception base.
 */
package order.error

class NetworkException(message: String): Exception(message)
