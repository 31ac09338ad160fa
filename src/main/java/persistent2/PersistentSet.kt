/*
 * Insertion-ordered immutable set that keeps a doubly linked chain inside its map. Each element
 * maps to a Link naming its previous and next element, and first and last mark the ends of the
 * chain. Adding or removing returns a new set and leaves this one untouched. Iteration starts at
 * first and follows each Link's next.
 */
package persistent2

import kotlinx.coroutines.g0_2
import q0.e_2
import s0.c_2

public class PersistentSet<E>(
    val first: Any?,
    val last: Any?,
    val hashMap: c_2<E, Link>
): AbstractSet<E>(), e_2<E> {
    companion object {
        public val EMPTY = PersistentSet<Any?>(
            g0_2.l,
            g0_2.l,
            c_2.c
        )
    }

    override val size: Int
        get() = hashMap.size

    override fun contains(element: E): Boolean
        = hashMap.containsKey(element)

    override fun iterator(): Iterator<E>
        = PersistentSetIterator(first, hashMap)

    @Suppress("UNCHECKED_CAST")
    override fun n(element: E): PersistentSet<E> {
        if (hashMap.containsKey(element)) {
            return this
        }

        if (isEmpty()) {
            return PersistentSet(
                first = element,
                last = element,
                hashMap = hashMap.a(element, Link())
            )
        }

        val oldLast = this.last
        val lastLink = hashMap.get(this.last)!!

        return PersistentSet(
            first = this.first,
            last = element,
            hashMap = hashMap.a(oldLast as E, Link(prev = lastLink.prev, next = element))
                .a(element, Link(prev = oldLast, next = g0_2.l))
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun remove(element: E): PersistentSet<E> {
        // An absent element returns this. Removing B from A, B, C rebuilds A's next as C and C's
        // prev as A, while first stays A and last stays C.
        val removedLink = hashMap.get(element) ?: return this

        val hash = element?.hashCode() ?: 0
        val root = hashMap.a
        val newRoot = root.v(hash, 0, element)
        // An identical root keeps the current map. A null root falls back to the same empty map
        // that EMPTY uses, and otherwise a new map is built with a count one lower.
        var result: c_2<E, Link> = if (root === newRoot) hashMap else if (newRoot == null) c_2.c else c_2(newRoot, hashMap.b - 1)

        val prevElement = removedLink.prev
        val nextElement = removedLink.next

        if (prevElement !== g0_2.l) {
            val prevLink = result.get(prevElement)!!
            result = result.a(prevElement as E, Link(prev = prevLink.prev, next = nextElement))
        }
        if (nextElement !== g0_2.l) {
            val nextLink = result.get(nextElement)!!
            result = result.a(nextElement as E, Link(prev = prevElement, next = nextLink.next))
        }

        // When the removed element had no predecessor, its successor becomes the new first; when
        // it had no successor, its predecessor becomes the new last.
        val newFirst = if (prevElement === g0_2.l) {
            nextElement;
        } else {
            this.first
        }

        val newLast = if (nextElement === g0_2.l) {
            prevElement;
        } else {
            this.last
        }

        return PersistentSet(
            first = newFirst,
            last = newLast,
            hashMap = result
        )
    }
}
