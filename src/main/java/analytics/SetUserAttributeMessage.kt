/*
 * Supplies a fixed log prefix string whenever the object is invoked.
 */
package analytics

internal object SetUserAttributeMessage : () -> String {
    override fun invoke(): String = "Core_MoEAnalyticsHelper setUserAttribute() : "
}
