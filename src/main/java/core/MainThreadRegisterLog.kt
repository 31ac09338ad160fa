/*
 * Supplies a message, under the CoreController tag, saying that process observer registration is
 * moving to the main thread.
 */
package core

class MainThreadRegisterLog(private val coreController: CoreController) : () -> Any? {
    override fun invoke() = coreController.TAG + " registerProcessLifecycleObserver() : SDK not initialised on main" +
            " thread. Moving to main thread to register."
}
