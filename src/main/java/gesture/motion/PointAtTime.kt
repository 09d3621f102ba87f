package gesture.motion

import androidx.compose.ui.geometry.Offset

/** An offset at a certain time. */
internal data class PointAtTime(val point: Offset, val time: Long)
