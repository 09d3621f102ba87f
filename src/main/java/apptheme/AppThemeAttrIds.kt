package apptheme

import com.firsthulltrains.R

/**
 * Theme colours of the app's headlines.
 */
object AppThemeAttrIds {
    val primaryHeadline: Int = R.attr.colorPrimary
    val secondaryHeadline: Int = R.attr.colorOnSurface
}
