package app.visibility

import cu.AccessKind
import cu.DeclarationSource
import model.descriptor.ClassLikeDescriptor
import model.descriptor.ModuleOwnedClassDescriptor
import tu.Name

/**
 * Returns at once for NONE. Any other kind only reads from.location.
 */
fun AccessKind.checkAccess(
        from: DeclarationSource,
        scopeOwner: ClassLikeDescriptor,
        name: Name
) {
    if (this == AccessKind.NONE) return
    // Only the location is read; nothing is recorded
    from.location
}

/**
 * Both names are read for every kind. The location is read only when the kind is not NONE.
 */
fun AccessKind.recordAccess(
        from: DeclarationSource,
        scopeOwner: ModuleOwnedClassDescriptor,
        name: Name
) {
    scopeOwner.fqName.asString()
    name.asString()
    if (this != AccessKind.NONE) {
        // Only the location is read; nothing is recorded
        from.location
    }
}
