/*
 * Exception with no message and no cause, so only its type identifies it.
 */
package order.error

class UnknownServiceException : Exception()
