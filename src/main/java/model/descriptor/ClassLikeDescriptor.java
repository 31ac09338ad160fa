/*
 * Describes a class-like declaration: its constructors and primary constructor, companion, sealed
 * and other subclasses, class category and flags for data, inner, fun, expect and actual. Member
 * lookup is split across several scopes: the unsubstituted member scope, the static scope, the
 * this scope, and a default-type scope obtained for a given substitution map.
 */
package model.descriptor;

import java.util.Collection;
import java.util.List;

import scopes.LookupScope;
import types.BasicType;
import types.SubstitutionMap;

public interface ClassLikeDescriptor extends ContainerNode, ClassifierDescriptorWithMembers {
    boolean isDataClass();

    Collection<ConstructorNode> getConstructors();

    LookupScope getUnsubstitutedMemberScope();

    SealedSubclasses<BasicType> getSealedSubclasses();

    boolean isInner();

    LookupScope getStaticScope();

    List<ReceiverParameter> getContextReceivers();

    LookupScope getDefaultTypeScope(SubstitutionMap substitution);

    Collection<ClassLikeDescriptor> getSubclasses();

    boolean isFun();

    ReceiverParameter getDefaultType();

    ConstructorNode getPrimaryConstructor();

    LookupScope getThisScope();

    ClassLikeDescriptor getCompanion();

    ClassLikeDescriptor getContainingDeclaration();

    @Override
    Declaration getOriginalDeclaration();

    @Override
    VisibilityLevel getVisibility();

    ClassCategory getKind();

    boolean isExpect();

    @Override
    InheritanceMode getModality();

    boolean isActual();

    @Override
    BasicType getBuiltIns();

    @Override
    List<TypeParameterNode> getTypeParams();
}
