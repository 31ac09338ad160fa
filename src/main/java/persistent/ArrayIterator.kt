/*
 * Walks a backing array in both directions using the base iterator's bounds checks; next reads at
 * index then advances, previous steps back then reads.
 */
package persistent

import java.util.NoSuchElementException

class ArrayIterator<T>(val buffer: Array<T>, index: Int, size: Int) : AbstractListIterator<T>(index, size) {

    override fun next(): T {
        if (!hasNext()) throw NoSuchElementException()
        return buffer[index++]
    }

    override fun previous(): T {
        if (!hasPrevious()) throw NoSuchElementException()
        return buffer[--index]
    }
}
