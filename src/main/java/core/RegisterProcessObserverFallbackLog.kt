/*
 * Supplies the same registerProcessLifecycleObserver() log prefix as RegisterProcessObserverLog,
 * under the CoreController tag.
 */
package core

class RegisterProcessObserverFallbackLog(private val coreController: CoreController) : () -> Any? {
    override fun invoke() = coreController.TAG + " registerProcessLifecycleObserver() : "
}
