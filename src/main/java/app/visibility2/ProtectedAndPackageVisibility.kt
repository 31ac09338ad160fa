/*
 * Defines a public-API visibility that is ordered below Public and Internal, above every other
 * visibility except Local, and normalizes to Protected.
 */
package app.visibility2

import model.descriptor.DescriptorVisibilities
import model.descriptor.DescriptorVisibility

object ProtectedAndPackageVisibility : DescriptorVisibility("protected_and_package", isPublicAPI = true) {
    override fun compareTo(visibility: DescriptorVisibility): Int? {
        if (this == visibility) return 0
        // Local has no ordering against this visibility, so the comparison returns null.
        if (visibility === DescriptorVisibilities.Local) return null
        return if (visibility === DescriptorVisibilities.Public || visibility === DescriptorVisibilities.Internal) -1
        else 1
    }

    override fun displayName() = "protected/*protected and package*/"

    override fun normalize(): DescriptorVisibility = DescriptorVisibilities.Protected
}
