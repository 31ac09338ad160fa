/*
 * Holds two consent booleans, both always false.
 */
package notification2

class ConsentFlags {
    val visible: Boolean = false
    val enabled: Boolean = false
}
