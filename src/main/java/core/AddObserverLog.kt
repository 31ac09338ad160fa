/*
 * Supplies the CoreController tag plus an addObserver() log prefix when invoked.
 */
package core

class AddObserverLog(private val coreController: CoreController) : () -> Any? {
    override fun invoke() = coreController.TAG + " addObserver() : "
}
