/*
 * Singleton supplier of the fixed message that rejects an empty unique id.
 */
package core

object EmptyUniqueIdLog : () -> Any? {
    override fun invoke() = "Unique Id cannot be empty. Not Accepted"
}
