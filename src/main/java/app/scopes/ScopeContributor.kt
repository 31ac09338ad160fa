/*
 * Declares the lookups a class scope can be extended with. The get methods return a list, while
 * the collect methods append into a list the caller supplies. EMPTY is a CompositeScopeContributor
 * whose delegate list is empty, so it contributes nothing.
 */
package app.scopes

import gu.LookupContext
import fu.ClassDescriptorRef
import model.descriptor.ClassLikeDescriptor
import tu.Name
import ss.LookupLocation

interface ScopeContributor {

    fun recordLookup(receiver: LookupContext, thisDescriptor: ClassLikeDescriptor, name: Name, location: LookupLocation)

    /**
     * Takes a ClassDescriptorRef rather than a ClassLikeDescriptor, as collectFunctions also does.
     */
    fun getConstructors(receiver: LookupContext, thisDescriptor: ClassDescriptorRef): ArrayList<Any?>

    fun getClassifiers(receiver: LookupContext, thisDescriptor: ClassLikeDescriptor): ArrayList<Any?>

    fun collectFunctions(receiver: LookupContext, thisDescriptor: ClassDescriptorRef, name: Name, result: ArrayList<Any?>)

    fun collectProperties(receiver: LookupContext, thisDescriptor: ClassLikeDescriptor, name: Name, result: ArrayList<Any?>)

    fun getProperties(receiver: LookupContext, thisDescriptor: ClassLikeDescriptor): ArrayList<Any?>

    fun collectNestedClassifiers(receiver: LookupContext, thisDescriptor: ClassLikeDescriptor, result: ArrayList<Any?>)

    companion object {
        /**
         * An empty contributor that provides no additional scope content.
         */
        val EMPTY = CompositeScopeContributor()
    }
}
