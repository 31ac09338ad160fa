/*
 * Produces the same clearData() log prefix as ClearDataLog, from the ComplianceHelper tag.
 */
package core

class ClearDataLogAlt(private val complianceHelper: ComplianceHelper) : () -> Any? {
    override fun invoke() = complianceHelper.tag + " clearData() : "
}
