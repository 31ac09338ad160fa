/*
 * Natural-order comparator whose reversed() gives DescendingComparator, which reverses back to
 * this object.
 */
package app.util.sort

object AscendingComparator : Comparator<Comparable<Any?>> {
    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int {
        return a.compareTo(b)
    }

    override fun reversed(): Comparator<Comparable<Any?>> {
        return DescendingComparator
    }
}
