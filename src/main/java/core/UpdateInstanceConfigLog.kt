package core

/**
 * Builds the updateInstanceConfig() log prefix from the helper's tag when invoked.
 */
class UpdateInstanceConfigLog(private val complianceHelper: ComplianceHelper) : () -> Any? {
    override fun invoke() = complianceHelper.tag + " updateInstanceConfig() : "
}
