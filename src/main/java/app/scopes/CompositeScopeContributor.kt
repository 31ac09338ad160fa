/*
 * Fans each ScopeContributor call out to a list of delegates, in list order. The get methods build
 * a new ArrayList and append each delegate's results to it. The collect and recordLookup methods
 * pass the caller's own list or location straight through, so delegates append in place. Because
 * the delegate list is fixed empty, every get returns a new empty list and every collect or record
 * call leaves its arguments untouched.
 */
package app.scopes

import gu.LookupContext
import fu.ClassDescriptorRef
import model.descriptor.ClassLikeDescriptor
import tu.Name
import ss.LookupLocation

class CompositeScopeContributor : ScopeContributor {

    /**
     * Private and set only here, so no delegate can be added after construction.
     */
    private val delegates: List<ScopeContributor> = emptyList()

    override fun recordLookup(receiver: LookupContext, thisDescriptor: ClassLikeDescriptor, name: Name, location: LookupLocation) {
        for (delegate in delegates) {
            delegate.recordLookup(receiver, thisDescriptor, name, location)
        }
    }

    override fun getConstructors(receiver: LookupContext, thisDescriptor: ClassDescriptorRef): ArrayList<Any?> {
        val result = ArrayList<Any?>()
        for (delegate in delegates) {
            // Results keep delegate order, and duplicates across delegates stay in, because addAll
            // does not filter.
            result.addAll(delegate.getConstructors(receiver, thisDescriptor))
        }
        return result
    }

    override fun getClassifiers(receiver: LookupContext, thisDescriptor: ClassLikeDescriptor): ArrayList<Any?> {
        val result = ArrayList<Any?>()
        for (delegate in delegates) {
            result.addAll(delegate.getClassifiers(receiver, thisDescriptor))
        }
        return result
    }

    /**
     * Appends into the caller's list rather than returning one, so the caller owns that list and
     * any items it already held stay in it.
     */
    override fun collectFunctions(receiver: LookupContext, thisDescriptor: ClassDescriptorRef, name: Name, result: ArrayList<Any?>) {
        for (delegate in delegates) {
            delegate.collectFunctions(receiver, thisDescriptor, name, result)
        }
    }

    override fun collectProperties(receiver: LookupContext, thisDescriptor: ClassLikeDescriptor, name: Name, result: ArrayList<Any?>) {
        for (delegate in delegates) {
            delegate.collectProperties(receiver, thisDescriptor, name, result)
        }
    }

    override fun getProperties(receiver: LookupContext, thisDescriptor: ClassLikeDescriptor): ArrayList<Any?> {
        val result = ArrayList<Any?>()
        for (delegate in delegates) {
            result.addAll(delegate.getProperties(receiver, thisDescriptor))
        }
        return result
    }

    override fun collectNestedClassifiers(receiver: LookupContext, thisDescriptor: ClassLikeDescriptor, result: ArrayList<Any?>) {
        for (delegate in delegates) {
            delegate.collectNestedClassifiers(receiver, thisDescriptor, result)
        }
    }
}
