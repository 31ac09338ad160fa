/*
 * Declares no members beyond SuspendableDescriptor; ReceiverParameter builds on it.
 */
package model.descriptor;

public interface TypeAliasLikeDescriptor extends SuspendableDescriptor {
}
