/*
 * Adds a member kind, a copy taking a new owner, modality, visibility and kind, and a way to
 * record overridden members.
 */
package model.descriptor;

import java.util.Collection;

public interface CallableMember extends CallableDeclaration, MemberNode {
    void addOverridden(Collection<? extends CallableMember> overridden);

    CallableMember copy(Declaration owner, InheritanceMode modality, AccessModifier visibility, Kind kind);

    CallableMember getContainingDeclaration();

    @Override
    Collection<? extends CallableMember> getOverridden();

    Kind getKind();

    enum Kind {
        DECLARATION,
        FAKE_OVERRIDE,
        DELEGATION,
        SYNTHESIZED;

        /**
         * Only FAKE_OVERRIDE is not real; DELEGATION and SYNTHESIZED count as real.
         */
        public boolean isReal() {
            return this != FAKE_OVERRIDE;
        }
    }
}
