/*
 * Functional interface for a no-argument Boolean check, called as predicate().
 */
package app.prime

fun interface Predicate { operator fun invoke(): Boolean }
