package app.utils

import android.app.Activity
import android.content.Context

/**
 * Converts sizes between dp and pixels.
 */
object DimensConverter {

    /** [dp] density-independent pixels in pixels on this device's screen. */
    @JvmStatic
    fun convert(dp: Int, context: Context): Float =
        dp * context.resources.displayMetrics.density

    /** Sets the activity's window to [percent] of full screen brightness. */
    @JvmStatic
    fun setBrightness(percent: Int, activity: Activity) {
        activity.window.attributes = activity.window.attributes.apply { screenBrightness = percent / 100f }
    }
}
