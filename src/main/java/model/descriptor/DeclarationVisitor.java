/*
 * Visitor over declaration kinds, with thirteen visit methods, one per kind, each taking the node
 * and a caller-supplied value of type D and returning R. None has a default body, so an
 * implementation must supply every one. Declaration.accept takes such a visitor together with a D
 * value.
 */
package model.descriptor;

public interface DeclarationVisitor<R, D> {
    R visitPackageFragment(PackageFragmentNode descriptor, D data);

    R visitClass(ClassLikeDescriptor descriptor, D data);

    R visitValueParameter(ValueParameterNode descriptor, D data);

    R visitReceiverParameter(ReceiverParameter descriptor, D data);

    R visitPackageView(PackageViewNode descriptor, D data);

    R visitReceiver(ReceiverNode descriptor, D data);

    R visitEnumEntry(EnumEntryNode descriptor, D data);

    R visitFunction(FunctionDeclaration descriptor, D data);

    R visitConstructor(ConstructorDeclaration descriptor, D data);

    R visitProperty(PropertyLikeDescriptor descriptor, D data);

    R visitTypeParameter(TypeParameterNode descriptor, D data);

    R visitModule(FunctionsMapDescriptor descriptor, D data);

    R visitScript(ScriptNode descriptor, D data);
}
