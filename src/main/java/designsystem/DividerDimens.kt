package designsystem

import com.firsthulltrains.R

/**
 * Heights of the list dividers.
 */
object DividerDimens {
    val defaultDividerHeight: Int = R.dimen.divider_default_height
    val thickDividerHeight: Int = R.dimen.divider_thick_height
}
