/*
 * Combines module ownership, visibility, membership and type substitution for a classifier, adding
 * an external flag and type parameters.
 */
package model.descriptor;

import java.util.List;

public interface ClassifierDescriptorWithMembers extends ModuleLikeDescriptor, DescriptorWithVisibility, MemberNode,
        TypeSubstitutable<ClassifierDescriptorWithMembers> {
    boolean isExternal();

    List<TypeParameterNode> getTypeParams();
}
