/*
 * Function object that passes each call on to the wrapped click callback.
 */
package app.collection.detail

class OnClickDelegate(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
