/*
 * Names the divider drawable resources in four thicknesses, each in a plain and a surface form, so
 * list views pick a background by thickness without naming resources themselves.
 */
package designsystem

import com.firsthulltrains.R

/**
 * Backgrounds of the list dividers, on plain and on surface-coloured lists.
 */
object DividerDrawables {
    val normalDivider: Int = R.drawable.divider_normal
    val narrowDivider: Int = R.drawable.divider_narrow
    val thickDivider: Int = R.drawable.divider_thick
    val extraThickDivider: Int = R.drawable.divider_extra_thick
    val normalSurfaceDivider: Int = R.drawable.divider_surface_normal
    val narrowSurfaceDivider: Int = R.drawable.divider_surface_narrow
    val thickSurfaceDivider: Int = R.drawable.divider_surface_thick
    val extraThickSurfaceDivider: Int = R.drawable.divider_surface_extra_thick
}
