package core

/**
 * Builds the setAlias() log prefix from the controller's TAG when invoked.
 */
class SetAliasLog(private val coreController: CoreController) : () -> Any? {
    override fun invoke() = coreController.TAG + " setAlias() : "
}
