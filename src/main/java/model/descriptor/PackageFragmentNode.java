/*
 * Declares no members beyond FunctionLikeDescriptor; DeclarationVisitor.visitPackageFragment takes
 * this type.
 */
package model.descriptor;

public interface PackageFragmentNode extends FunctionLikeDescriptor {
}
