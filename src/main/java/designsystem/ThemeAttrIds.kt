package designsystem

import com.firsthulltrains.R

/**
 * The theme attributes the design components colour themselves from.
 */
object ThemeAttrIds {
    val primaryBackground: Int = R.attr.colorPrimary
    val primaryText: Int = R.attr.colorOnPrimary
    val secondaryBackground: Int = R.attr.colorSurface
    val secondaryText: Int = R.attr.colorOnSurface
    val icon: Int = R.attr.colorSecondary
    val tertiaryText: Int = android.R.attr.colorForeground
}
