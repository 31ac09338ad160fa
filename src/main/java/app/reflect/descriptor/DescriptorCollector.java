/*
 * Receives override-resolution callbacks and records descriptors into a caller-supplied set. Z
 * passes the descriptor to m_2.r with a callback that hands each object it receives to
 * descriptorResolver.a, then adds the descriptor to the set. P0 passes the overridden collection
 * to the member's B0, unless overridesOnly is set and the member is not a FAKE_OVERRIDE. Z0 only
 * checks its arguments. Any null argument throws IllegalArgumentException with a message built by
 * throwNotNullArgument.
 */
package app.reflect.descriptor;

import gv.u_2;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import qs.s_2;

import model.descriptor.b_2;

import wu.l_2;
import wu.m_2;

public final class DescriptorCollector extends l_2 {
    public final u_2 descriptorResolver;
    /**
     * Keeps the insertion order of the LinkedHashSet passed in; adding a descriptor that is
     * already present leaves the set unchanged.
     */
    public final Set descriptors;
    public final boolean overridesOnly;

    public DescriptorCollector(u_2 resolver, LinkedHashSet set, boolean overridesOnly) {
        descriptorResolver = resolver;
        descriptors = set;
        this.overridesOnly = overridesOnly;
    }

    @Override
    public void P0(final b_2 member, Collection<? extends b_2> overridden) {
        if (member == null) {
            // throwNotNullArgument always throws, so the following throw null is never reached and
            // only closes the branch for the compiler.
            DescriptorCollector.throwNotNullArgument(3);
            throw null;
        } else if (overridesOnly && member.h() != b_2.a_2.FAKE_OVERRIDE) {
            // only fake overrides get their overridden descriptors set
        } else {
            member.B0(overridden);
        }
    }

    @Override
    public void Z(final b_2 descriptor) {
        if (descriptor == null) {
            DescriptorCollector.throwNotNullArgument(0);
            throw null;
        }

        m_2.r(descriptor, new ct.l_2() {
            @Override
            public Object invoke(Object obj) {
                b_2 candidate = (b_2) obj;
                if (candidate == null) {
                    String message = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", new Object[]{"descriptor", "kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils$1$1", "invoke"});
                    throw new IllegalArgumentException(message);
                }
                DescriptorCollector.this.descriptorResolver.a(candidate);
                return s_2.a;
            }
        });
        // Added only after m_2.r returns, so a null candidate that throws inside the callback
        // leaves the set unchanged.
        this.descriptors.add(descriptor);
    }

    public static void throwNotNullArgument(int i) {
        Object[] objArr = new Object[3];
        // Index picks the parameter name: 1 fromSuper, 2 fromCurrent, 3 member, 4 overridden, and
        // anything else, such as the 0 used by Z, fakeOverride. For example, 3 yields parameter
        // 'member' of setOverriddenDescriptors.
        String str = i != 1 ? i != 2 ? i != 3 ? i != 4 ? "fakeOverride" : "overridden" : "member" : "fromCurrent" : "fromSuper";
        objArr[0] = str;
        objArr[1] = "kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils$1";
        if (i == 1 || i == 2) {
            objArr[2] = "conflict";
        } else if (i == 3 || i == 4) {
            objArr[2] = "setOverriddenDescriptors";
        } else {
            objArr[2] = "addFakeOverride";
        }
        String format = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", objArr);
        throw new IllegalArgumentException(format);
    }

    @Override
    public void Z0(b_2 fromSuper, b_2 fromCurrent) {
        // Beyond these null checks the method does nothing with either descriptor.
        if (fromSuper == null) {
            DescriptorCollector.throwNotNullArgument(1);
            throw null;
        } else if (fromCurrent == null) {
            DescriptorCollector.throwNotNullArgument(2);
            throw null;
        }
    }
}
