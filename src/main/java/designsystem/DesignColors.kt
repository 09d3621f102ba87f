package designsystem

import com.firsthulltrains.R

/**
 * The theme attributes of colours that only some design components use.
 */
object DesignColors {
    /** The action colour of the block linkable texts. */
    val blockActionColor: Int = R.attr.colorPrimary
}
