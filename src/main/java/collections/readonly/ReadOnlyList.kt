/*
 * Gives read-only lists a subList that is a view over the source rather than a copy: SubList
 * stores the source and a fromIndex to toIndex window and shifts each index by fromIndex.
 */
package collections.readonly

import n0.d_2

internal interface ReadOnlyList<out E> : kotlin.collections.List<E>, ReadOnlyCollection<E> {

    override fun subList(fromIndex: Int, toIndex: Int): ReadOnlyList<E> {
        return SubList(this, fromIndex, toIndex)
    }

    private class SubList<out E>(
        private val source: ReadOnlyList<E>,
        private val fromIndex: Int,
        private val toIndex: Int
    ) : kotlin.collections.AbstractList<E>(), ReadOnlyList<E> {

        init {
            d_2.c(fromIndex, toIndex, source.size)
        }

        override val size: Int
            get() = toIndex - fromIndex

        override fun get(index: Int): E {
            d_2.a(index, size)
            return source[index + fromIndex]
        }

        override fun subList(fromIndex: Int, toIndex: Int): ReadOnlyList<E> {
            d_2.c(fromIndex, toIndex, size)
            // Nested views fold their offsets into the original source: subList(2,8) then
            // subList(1,3) gives window 3 to 5 of source, and get(0) reads source[3].
            return SubList(source, fromIndex + this.fromIndex, toIndex + this.fromIndex)
        }
    }
}
