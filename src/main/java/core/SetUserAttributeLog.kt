package core

/**
 * Builds the setUserAttribute() log prefix from the controller's TAG when invoked.
 */
class SetUserAttributeLog(private val coreController: CoreController) : () -> Any? {
    override fun invoke() = coreController.TAG + " setUserAttribute() : "
}
