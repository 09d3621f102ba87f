package com.selridex.designcomponents.listview

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A price row that shows a struck-through original cost beside the final cost, or a plain value
 * at the end.
 */
class ListSummaryCompactViewWithStrikethrough @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** The parts of the row. */
    class Binding(context: Context) {
        val labelStart = TextView(context)
        val strikeThroughLayout = LinearLayout(context)
        val strikeThroughText = TextView(context).apply {
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        val finalCost = TextView(context)
        val labelEndLayout = LinearLayout(context).apply { gravity = Gravity.END }
        val labelEnd = TextView(context)

        /** strikeThroughLayout under the name the price holders use. */
        val llStrikeThrough: LinearLayout get() = strikeThroughLayout

        /** strikeThroughLayout under the name the discount summary uses. */
        val strikeThroughGroup: LinearLayout get() = strikeThroughLayout

        /** labelEnd under the name the price holders use. */
        val tvLabelEnd: TextView get() = labelEnd
    }

    val binding = Binding(context)

    init {
        orientation = HORIZONTAL
        binding.strikeThroughLayout.addView(binding.strikeThroughText)
        binding.strikeThroughLayout.addView(binding.finalCost)
        binding.labelEndLayout.addView(binding.labelEnd)
        addView(binding.labelStart, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(binding.strikeThroughLayout)
        addView(binding.labelEndLayout)
    }

    fun setLabelStartText(text: CharSequence?) {
        binding.labelStart.text = text
    }

    fun setStrikeThroughText(text: CharSequence?) {
        binding.strikeThroughText.text = text
    }

    fun setFinalCost(text: CharSequence?) {
        binding.finalCost.text = text
    }

    /** A single price with no discount, shown at the end of the row. */
    fun setPrice(text: CharSequence?) {
        binding.labelEnd.text = text
    }

    fun setLabelEndText(text: CharSequence?) {
        binding.labelEnd.text = text
    }
}
