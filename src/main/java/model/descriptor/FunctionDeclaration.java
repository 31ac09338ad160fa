/*
 * Describes a function member that also owns accessors, narrowing its containing declaration,
 * substitution result and overridden members to function declarations, and exposing its extension
 * name, value parameters, receiver types and type arguments.
 */
package model.descriptor;

import java.util.ArrayList;
import java.util.Collection;

import impl.ExtensionName;
import types.Substitutor;

public interface FunctionDeclaration extends CallableMember, AccessorOwner {
    FunctionDeclaration getContainingDeclaration();

    FunctionDeclaration substitute(Substitutor substitutor);

    @Override
    Collection<? extends FunctionDeclaration> getOverridden();

    ExtensionName getExtensionName();

    PackageFragmentNode getValueParameters();

    ReceiverType getDispatchReceiverType();

    ReceiverType getExtensionReceiverType();

    ArrayList getTypeArguments();
}
