package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import com.firsthulltrains.R
import databinding.TicketExtraBinding

/**
 * A basket extra on the review screen (delivery, bike spaces, bus tickets, travelcards): its
 * icon, a title with a right-hand label, optional description and prompt, a warning icon when
 * the customer still has to act, and a remove action when the extra can be removed.
 */
class TicketExtraView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = TicketExtraBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * What one extra row shows. A null onClick makes the row not clickable and a null onRemove
     * hides the remove action.
     */
    data class ExtraViewModel(
        @DrawableRes val iconId: Int,
        val leftLabel: String,
        val rightLabel: String? = null,
        val description: String? = null,
        val promptLabel: String? = null,
        val onClick: (() -> Unit)? = null,
        val onRemove: (() -> Unit)? = null,
        val showWarning: Boolean = false,
        val isImageBorder: Boolean = false
    )

    fun setData(data: ExtraViewModel) {
        with(binding) {
            extraIcon.setImageResource(data.iconId)
            if (data.isImageBorder) {
                extraIcon.setBackgroundResource(R.drawable.ticket_extra_icon_border)
            } else {
                extraIcon.background = null
            }
            leftLabel.text = data.leftLabel
            rightLabel.text = data.rightLabel
            rightLabel.isVisible = !data.rightLabel.isNullOrEmpty()
            extraDescription.text = data.description
            extraDescription.isVisible = !data.description.isNullOrEmpty()
            promptLabel.text = data.promptLabel
            promptLabel.isVisible = !data.promptLabel.isNullOrEmpty()
            warningIcon.isVisible = data.showWarning

            val onClick = data.onClick
            if (onClick != null) {
                root.setOnClickListener { onClick() }
            } else {
                root.setOnClickListener(null)
                root.isClickable = false
            }

            val onRemove = data.onRemove
            removeButton.isVisible = onRemove != null
            removeButton.setOnClickListener(if (onRemove != null) { _ -> onRemove() } else null)
        }
    }
}
