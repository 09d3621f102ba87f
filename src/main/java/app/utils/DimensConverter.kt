package app.utils

import android.content.Context

/**
 * Converts sizes between dp and pixels.
 */
object DimensConverter {

    /** [dp] density-independent pixels in pixels on this device's screen. */
    @JvmStatic
    fun convert(dp: Int, context: Context): Float =
        dp * context.resources.displayMetrics.density
}
