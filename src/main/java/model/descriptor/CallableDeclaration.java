/*
 * Describes a callable declaration through its type parameters, return type, value parameters,
 * dispatch, extension and context receivers, overridden declarations and inline flag, with extra
 * data looked up by typed key.
 */
package model.descriptor;

import java.util.Collection;
import java.util.List;

import types.TypeDescriptor;

public interface CallableDeclaration extends ModuleOwnedDescriptor, DescriptorWithVisibility,
        TypeSubstitutable<CallableDeclaration> {
    <V> V getData(DataKey<V> key);

    CallableDeclaration getContainingDeclaration();

    boolean isInline();

    Collection<? extends CallableDeclaration> getOverridden();

    List<TypeParameterNode> getTypeParameters();

    TypeDescriptor getReturnType();

    ReceiverParameter getDispatchReceiver();

    List<ValueParameterNode> getParameters();

    ReceiverParameter getExtensionReceiver();

    List<ReceiverParameter> getContextReceivers();

    /**
     * V fixes the type that getData returns for this key.
     */
    interface DataKey<V> {}
}
