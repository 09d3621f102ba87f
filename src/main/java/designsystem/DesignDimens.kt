package designsystem

import com.firsthulltrains.R

/**
 * Text sizes of the design components.
 */
object DesignDimens {
    val textSizeSmall: Int = R.dimen.text_size_small
    val textSizeMedium: Int = R.dimen.text_size_medium
}
