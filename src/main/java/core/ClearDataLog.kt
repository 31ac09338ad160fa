/*
 * Supplies the ComplianceHelper tag plus a clearData() log prefix when invoked.
 */
package core

class ClearDataLog(private val complianceHelper: ComplianceHelper) : () -> Any? {
    override fun invoke() = complianceHelper.tag + " clearData() : "
}
