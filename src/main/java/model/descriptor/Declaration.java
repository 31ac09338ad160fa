/*
 * Annotatable root declaration with a name, containing and original declarations, and visitor
 * dispatch through accept.
 */
package model.descriptor;

import annotations.Annotatable;
import names.Identifier;

public interface Declaration extends Annotatable {
    <R, D> R accept(DeclarationVisitor<R, D> visitor, D data);

    Declaration getContainingDeclaration();

    Declaration getOriginalDeclaration();

    Identifier getName();
}
