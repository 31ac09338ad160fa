/*
 * Supplies the CoreController tag plus a registerProcessLifecycleObserver() log prefix when
 * invoked.
 */
package core

class RegisterProcessObserverLog(private val coreController: CoreController) : () -> Any? {
    override fun invoke() = coreController.TAG + " registerProcessLifecycleObserver() : "
}
