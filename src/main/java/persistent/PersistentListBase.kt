/*
 * Supplies a persistent list's shared members in terms of a few abstract ones: membership and
 * removal go through indexOf, iteration through listIterator(index), and bulk addition through a
 * builder. Modifying calls return a list, and remove returns this same instance when the element
 * is absent.
 */
package persistent

import immutable.ImmutableList
import immutable.PersistentList

abstract class PersistentListBase<E> : AbstractList<E>(), PersistentList<E> {

    override fun addAll(elements: Collection<E>) = builder().apply { addAll(elements) }.build()

    final override fun contains(element: E): Boolean = indexOf(element) != -1

    final override fun containsAll(elements: Collection<E>): Boolean = elements.all(::contains)

    final override fun iterator(): Iterator<E> = listIterator()

    final override fun listIterator(): ListIterator<E> = listIterator(0)

    final override fun remove(element: E) = indexOf(element)
            .let { if (it != -1) removeAt(it) else this }

    final override fun removeAll(elements: Collection<E>) = removeAll(elements::contains)

    final override fun subList(fromIndex: Int, toIndex: Int): List<E> = ImmutableList.SubList(this, fromIndex, toIndex)
}
