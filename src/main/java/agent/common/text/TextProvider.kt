/*
 * Functional interface that produces a string on demand, implementable as a lambda.
 */
package agent.common.text

fun interface TextProvider {

    fun text(): String
}
