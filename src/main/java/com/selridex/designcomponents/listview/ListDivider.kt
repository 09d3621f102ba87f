/*
 * Draws a horizontal divider inside a ConstraintLayout, taking its background drawable and height
 * from one of four DividerStyle values. Construction inflates the layout through the open
 * initBinding. When XML attributes are present, it reads the integer dividerStyle, maps it with
 * fromValue and applies it through the open setDividerStyle. Subclasses change the layout and
 * drawables by overriding those two methods together.
 */
package com.selridex.designcomponents.listview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import designsystem.DividerDimens
import designsystem.DividerDrawables
import designsystem.ListViewAttrs
import designsystem.getStyledAttributes
import databinding.ListDividerBinding
import spacing.SpacingDimens

@SuppressLint("CustomViewStyleable")
open class ListDivider @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Nullable so that setDividerStyle does nothing when a subclass's initBinding inflates a
     * different layout and leaves this unset.
     */
    private var binding: ListDividerBinding? = null

    open fun initBinding() {
        binding = ListDividerBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        initBinding()
        attrs?.let { setupAttributes(it) }
    }

    /**
     * Unknown integers fall back to NORMAL: 7 matches no entry and yields NORMAL, while 3 yields
     * EXTRA_THICK.
     */
    fun fromValue(value: Int): DividerStyle =
        DividerStyle.values().firstOrNull { value == it.value } ?: DividerStyle.NORMAL

    // setDividerStyle can be overwritten in order to inflate a different drawable
    open fun setDividerStyle(dividerStyle: DividerStyle) {
        binding?.let { binds ->
            val drawable = when (dividerStyle) {
                DividerStyle.EXTRA_THICK -> DividerDrawables.extraThickDivider
                DividerStyle.THICK -> DividerDrawables.thickDivider
                DividerStyle.NARROW -> DividerDrawables.narrowDivider
                else -> DividerDrawables.normalDivider
            }
            binds.divider.setBackgroundResource(drawable)
            // There is no NARROW case here, so NARROW gets the narrow drawable but the default
            // height, the same height as NORMAL.
            val dimens = when (dividerStyle) {
                DividerStyle.EXTRA_THICK -> SpacingDimens.extraThickDividerHeight
                DividerStyle.THICK -> DividerDimens.thickDividerHeight
                else -> DividerDimens.defaultDividerHeight
            }
            val bottomMargin = resources.getDimensionPixelSize(dimens)
            binds.divider.layoutParams.height = bottomMargin
        }
    }

    fun setupAttributes(attrs: AttributeSet) {
        context.getStyledAttributes(
            attrs,
            ListViewAttrs.listDividerAttrs
        ) {
            setDividerStyle(
                fromValue(
                    getInt(
                        ListViewAttrs.dividerStyle,
                        DividerStyle.NORMAL.value
                    )
                )
            )
        }
    }

    /**
     * These integers are what the dividerStyle XML attribute is matched against in fromValue, so
     * renumbering them changes what existing layouts select.
     */
    enum class DividerStyle(val value: Int) {
        NORMAL(0),
        NARROW(1),
        THICK(2),
        EXTRA_THICK(3)
    }
}
