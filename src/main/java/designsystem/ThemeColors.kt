package designsystem

import com.firsthulltrains.R

/**
 * The theme attributes that give the linkable texts their default text and action colours.
 */
object ThemeColors {
    val textColor: Int = R.attr.colorOnSurface
    val actionColor: Int = R.attr.colorSecondary
}
