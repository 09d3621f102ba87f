package app.resources

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View

/**
 * Paints a railcard's background as the top-to-bottom gradient of its two backend colours.
 */
object CardBackgroundHelper {

    /**
     * Colours come as "r, g, b" (e.g. "255, 128, 0") or as "#RRGGBB"/"#AARRGGBB". If either can't
     * be read, the view keeps the background it has.
     */
    @JvmStatic
    fun setGradientBackground(view: View, topColour: String?, bottomColour: String?) {
        val top = parseColour(topColour) ?: return
        val bottom = parseColour(bottomColour) ?: return
        val gradient = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(top, bottom))
        gradient.cornerRadius = 12f * view.resources.displayMetrics.density
        view.background = gradient
    }

    private fun parseColour(value: String?): Int? {
        val text = value?.trim().orEmpty()
        if (text.isEmpty()) return null
        return try {
            if (text.startsWith("#")) {
                Color.parseColor(text)
            } else {
                val parts = text.split(",").map { it.trim().toInt() }
                if (parts.size < 3) null else Color.rgb(parts[0], parts[1], parts[2])
            }
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
