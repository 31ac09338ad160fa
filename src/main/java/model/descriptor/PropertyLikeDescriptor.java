/*
 * Declares no members beyond FunctionLikeDescriptor; DeclarationVisitor.visitProperty takes this
 * type.
 */
package model.descriptor;

public interface PropertyLikeDescriptor extends FunctionLikeDescriptor {
}
