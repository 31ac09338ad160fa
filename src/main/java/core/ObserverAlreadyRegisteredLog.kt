/*
 * Supplies a message, under the CoreController tag, saying that the process lifecycle observer is
 * already registered.
 */
package core

class ObserverAlreadyRegisteredLog(private val coreController: CoreController) : () -> Any? {
    override fun invoke() =
        coreController.TAG + " registerProcessLifecycleObserver() : Observer already registered."
}
