/*
 * Exception whose message comes from an overriding non-null property rather than the base
 * constructor.
 */
package order.error

class ServiceException(override val message: String) : Exception()
