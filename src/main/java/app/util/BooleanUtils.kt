package app.util

/**
 * Null-safe checks of Boolean values.
 */
object BooleanUtils {
    /** True only when value is true; null counts as false. */
    @JvmStatic
    fun isTrue(value: Boolean?): Boolean = value == true
}
