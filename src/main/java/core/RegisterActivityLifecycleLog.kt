/*
 * Supplies the CoreController tag plus a registerActivityLifecycle() log prefix when invoked.
 */
package core

class RegisterActivityLifecycleLog(private val coreController: CoreController) : () -> Any? {
    override fun invoke() = coreController.TAG + " registerActivityLifecycle() : "
}
