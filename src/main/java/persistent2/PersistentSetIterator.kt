/*
 * Walks the chain from the first element by following each Link's next, stopping after map.size
 * steps. A lookup that fails during the walk is reported as a changed hash code.
 */
package persistent2

import java.util.ConcurrentModificationException

public class PersistentSetIterator<E>(
    var next: Any?,
    val map: Map<E, Link>
) : Iterator<E> {

    var index = 0

    override fun hasNext(): Boolean
        = index < map.size

    public override fun next(): E {
        if (!hasNext()) {
            throw NoSuchElementException()
        }

        val current = this.next
        index++
        val link = map[current as E] ?: run {
            throw ConcurrentModificationException(
                "Hash code of an element (" + current.toString() +
                        ") has changed after it was added to the persistent set."
            )
        }
        this.next = link.next
        return current as E
    }
}
