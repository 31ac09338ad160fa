/*
 * Iterates an array by index and reports reading past the end as NoSuchElementException.
 */
package app.reflect

internal class ArrayIterator<T>(val array: Array<T>) : Iterator<T> {
    var index = 0
    override fun hasNext() = index < array.size
    override fun next(): T {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the increment so index stays at array.size.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
