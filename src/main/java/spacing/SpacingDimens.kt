package spacing

import com.firsthulltrains.R

/**
 * Spacing sizes of the design system.
 */
object SpacingDimens {
    val extraThickDividerHeight: Int = R.dimen.divider_extra_thick_height
}
