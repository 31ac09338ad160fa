/*
 * Describes a constructor by whether it is primary, the class it builds and its return-type owner;
 * substituting with a Substitutor yields another constructor declaration.
 */
package model.descriptor;

import java.util.List;

import types.Substitutor;
import types.TypeDescriptor;

public interface ConstructorDeclaration extends FunctionsMapDescriptor {
    boolean isPrimary();

    ClassLikeDescriptor getConstructedClass();

    ClassifierDescriptorWithMembers getReturnTypeOwner();

    ConstructorDeclaration substitute(Substitutor substitutor);

    @Override
    List<TypeParameterNode> getTypeParameters();

    @Override
    TypeDescriptor getReturnType();
}
