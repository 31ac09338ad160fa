package core

/**
 * Builds the setUniqueId() log prefix from the controller's TAG when invoked.
 */
class SetUniqueIdLog(private val coreController: CoreController) : () -> Any? {
    override fun invoke() = coreController.TAG + " setUniqueId() : "
}
