/*
 * Re-declares getOriginalDeclaration from the package-or-class descriptor without changing its
 * type.
 */
package model.descriptor;

public interface ModuleOwnedDescriptor extends PackageOrClassDescriptor {
    @Override
    Declaration getOriginalDeclaration();
}
