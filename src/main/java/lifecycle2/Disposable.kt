/*
 * Contract for objects that expose a single dispose operation.
 */
package lifecycle2

interface Disposable {

    fun dispose()
}
