/*
 * Wraps another comparator and, only on a tie, compares the values as Pairs by first element, with
 * nulls first; non-Pair values make the cast throw.
 */
package app.tickets.basket

class ByFirstPartComparator<T>(private val comparator: Comparator<T>) : Comparator<T> {

    override fun compare(a: T, b: T): Int {
        val result = comparator.compare(a, b)

        // Ties are broken by the pair's first value
        return if (result == 0) {
            compareValues((a as Pair<*, *>).first as Comparable<*>?, (b as Pair<*, *>).first as Comparable<*>?)
        } else {
            result
        }
    }
}
