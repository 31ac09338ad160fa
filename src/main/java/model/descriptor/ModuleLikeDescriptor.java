/*
 * Module-owned descriptor with type annotations, built-ins, and a container of the same kind.
 */
package model.descriptor;

import types.BasicType;
import types.TypeAnnotations;

public interface ModuleLikeDescriptor extends ModuleOwnedDescriptor {
    ModuleLikeDescriptor getContainingDeclaration();

    TypeAnnotations getAnnotations();

    BasicType getBuiltIns();
}
