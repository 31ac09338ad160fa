/*
 * The three states: fixed, or flexible at its upper or its lower bound.
 */
package types.javaattributes

enum class Flexibility {
    INFLEXIBLE,
    FLEXIBLE_UPPER_BOUND,
    FLEXIBLE_LOWER_BOUND
}
