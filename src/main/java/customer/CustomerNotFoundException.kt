/*
 * Exception whose message is always the fixed text, because it overrides the inherited property.
 */
package customer

class CustomerNotFoundException : Exception() {
    override val message: String = "Customer not found"
}
