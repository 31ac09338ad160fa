/*
 * Callback that does nothing; as an object, every use shares one instance.
 */
package app.order

object EmptyAction : () -> Unit {
    override fun invoke() {}
}
