/*
 * Base type that holds a factory lambda for creating T values.
 */
package factory

abstract class Provider<T>(val factory: () -> T)
