package app.visibility2

import model.descriptor.DescriptorVisibilities
import model.descriptor.DescriptorVisibility

object PackageVisibility : DescriptorVisibility("package", isPublicAPI = false) {
    override fun compareTo(visibility: DescriptorVisibility): Int? {
        if (this === visibility) return 0
        // Returns 1 for Private and -1 for all others, so the result is never null.
        return if (visibility === DescriptorVisibilities.Private) 1
        else -1
    }

    override fun displayName() = "public/*package*/"

    override fun normalize(): DescriptorVisibility = DescriptorVisibilities.Protected
}
