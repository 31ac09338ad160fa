package core

/**
 * Builds the syncConfig() log prefix from the controller's TAG when invoked.
 */
class SyncConfigLog(private val coreController: CoreController) : () -> Any? {
    override fun invoke() = coreController.TAG + " syncConfig() : "
}
