/*
 * Supplies the CoreController tag plus a logoutUser() log prefix when invoked.
 */
package core

class LogoutUserLog(private val coreController: CoreController) : () -> Any? {
    override fun invoke() = coreController.TAG + " logoutUser() : "
}
