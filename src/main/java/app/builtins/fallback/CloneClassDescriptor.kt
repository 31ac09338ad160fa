/*
 * Supplies a class descriptor's constructor list: one constructor named CLONE_NAME, built on the
 * containing class with that class's Any type, open modality and default visibility.
 */
package app.builtins.fallback

import model.descriptor.CallableDescriptor.Kind
import model.descriptor.ClassConstructorDescriptorImpl
import model.descriptor.ConstructorDescriptor
import model.descriptor.PackageOrClassDescriptor
import model.descriptor.Modality
import model.descriptor.ReasonVisibility
import model.descriptor.SourceElement
import app.sequence.AnyTypeProvider
import model.descriptor.Name
import model.scope.ClassDescriptorBase
import model.storage.StorageManager

class CloneClassDescriptor(
    storageManager: StorageManager,
    containingDeclaration: PackageOrClassDescriptor
) : ClassDescriptorBase(storageManager, containingDeclaration) {

    companion object {
        val CLONE_NAME: Name = Name.identifier("clone")
    }

    // Declares a single open "clone" member on the containing class.
    override fun getConstructors(): List<ConstructorDescriptor> {

        // A fresh descriptor is made on every call and nothing is cached, so repeated calls return
        // distinct but equally shaped objects.
        val constructor = ClassConstructorDescriptorImpl.create(
            containingClass, CLONE_NAME, Kind.DECLARATION, SourceElement.DEFAULT
        )

        // The Any type is looked up through the provider for the containing class and passed into
        // initialize below, together with the containing class's receiver parameter.
        val any = AnyTypeProvider.getContainer(containingClass).getAnyType()
        val receiverParameter = containingClass.getReceiverParameter()
        constructor.initialize(
            null,
            receiverParameter,
            emptyList(),
            emptyList(),
            emptyList(),
            any,
            Modality.OPEN,
            ReasonVisibility.DEFAULT
        )

        return listOf(constructor)
    }
}
