/*
 * A ListDivider variant that inflates the surface divider layout and paints it with the surface
 * drawables, while keeping the base class's style-to-height mapping. The base init calls
 * initBinding and then setupAttributes, so these overrides run during the base constructor. As a
 * result, the surface layout is inflated instead of the base one, and the base binding stays null.
 */
package com.selridex.designcomponents.listview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.selridex.designcomponents.listview.ListDivider.DividerStyle
import designsystem.DividerDimens
import designsystem.DividerDrawables
import databinding.ListDividerSurfaceBinding
import spacing.SpacingDimens

@SuppressLint("CustomViewStyleable")
class ListDividerSurface @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ListDivider(context, attrs, defStyleAttr) {

    private var binding2: ListDividerSurfaceBinding? = null

    /**
     * Replaces the base inflation entirely, so only the surface layout is added as a child.
     */
    override fun initBinding() {
        binding2 = ListDividerSurfaceBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Uses the same height mapping as the base version: THICK picks thickSurfaceDivider with
     * thickDividerHeight, and NARROW falls back to the default height.
     */
    override fun setDividerStyle(dividerStyle: DividerStyle) {
        binding2?.let { binds ->
            val drawable = when (dividerStyle) {
                DividerStyle.EXTRA_THICK -> DividerDrawables.extraThickSurfaceDivider
                DividerStyle.THICK -> DividerDrawables.thickSurfaceDivider
                DividerStyle.NARROW -> DividerDrawables.narrowSurfaceDivider
                else -> DividerDrawables.normalSurfaceDivider
            }
            binds.divider.setBackgroundResource(drawable)
            val dimens = when (dividerStyle) {
                DividerStyle.EXTRA_THICK -> SpacingDimens.extraThickDividerHeight
                DividerStyle.THICK -> DividerDimens.thickDividerHeight
                else -> DividerDimens.defaultDividerHeight
            }
            val bottomMargin = resources.getDimensionPixelSize(dimens)
            binds.divider.layoutParams.height = bottomMargin
        }
    }
}
