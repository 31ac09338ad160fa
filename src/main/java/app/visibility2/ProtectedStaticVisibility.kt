package app.visibility2

import model.descriptor.DescriptorVisibilities
import model.descriptor.DescriptorVisibility

/**
 * No compareTo override, so ordering comes from DescriptorVisibility; normalizes to Protected.
 */
object ProtectedStaticVisibility : DescriptorVisibility("protected_static", isPublicAPI = true) {
    override fun displayName() = "protected/*protected static*/"
    override fun normalize(): DescriptorVisibility = DescriptorVisibilities.Protected
}
