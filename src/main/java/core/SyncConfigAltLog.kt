package core

/**
 * Builds the same syncConfig() prefix, kept as a separate log class.
 */
class SyncConfigAltLog(private val coreController: CoreController) : () -> Any? {
    override fun invoke() = coreController.TAG + " syncConfig() : "
}
