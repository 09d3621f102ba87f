/*
 * Holds a fixed number of floats, all zero at the start, and gives their dot product and Euclidean
 * length.
 */
package gesture.motion

import kotlin.math.sqrt

/**
 * A fixed length float array for types requiring a vector.
 */
internal class FloatVector(private val size: Int) {
    private val values = Array(size) { 0f }

    operator fun get(index: Int) = values[index]

    operator fun set(index: Int, value: Float) {
        values[index] = value
    }

    fun dot(a: FloatVector): Float {
        var result = 0f
        for (i in 0 until size) {
            result += get(i) * a[i]
        }
        return result
    }

    /**
     * The square root of the vector's dot product with itself: values (3, 4) give 25, and so 5.
     */
    fun norm(): Float = sqrt(dot(this))
}
