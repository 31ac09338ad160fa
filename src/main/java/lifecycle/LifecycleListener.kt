/*
 * Two no-argument callbacks, onStart and onStop, for implementers to fill in.
 */
package lifecycle

internal interface LifecycleListener {
    fun onStart()

    fun onStop()
}
