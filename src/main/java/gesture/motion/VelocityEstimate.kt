package gesture.motion

import androidx.compose.ui.geometry.Offset

/**
 * VelocityEstimate represents the velocity in pixels per second, along with the confidence
 * we have in the result.
 *
 * @param pixelsPerSecond The velocity in pixels per second.
 * @param confidence The confidence in the result.
 * @param durationMillis The duration in milliseconds.
 * @param offset The offset.
 */
internal data class VelocityEstimate(
    val pixelsPerSecond: Offset,
    val confidence: Float,
    val durationMillis: Long,
    val offset: Offset
) {
    companion object {
        /**
         * No motion over zero time, reported with full confidence 1.
         */
        val ZERO = VelocityEstimate(Offset.Zero, 1f, 0L, Offset.Zero)
    }
}
