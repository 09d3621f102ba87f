/*
 * Shows a chip with an optional warning icon and a close icon, plus an optional icon-and-text line
 * below it, inside a FrameLayout. The init inflates the layout and then reads the chip text,
 * bottom icon and warning flag from XML attributes. Because binding is lateinit, every setter
 * depends on initBinding having run first, which the init ensures. Clicks set on this view are
 * forwarded to both the chip body and its close icon, and the chip's content description is copied
 * onto the close icon.
 */
package com.selridex.designcomponents.listview

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import designsystem.ListViewAttrs
import designsystem.getStyledAttributes
import databinding.TicketDeliveryBinding

class ListDividerChipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: TicketDeliveryBinding

    fun initBinding() {
        binding = TicketDeliveryBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        initBinding()
        attrs?.let { setupAttributes(it) }
    }

    /**
     * The icon and the text are hidden separately: a null icon hides the image, and a null text
     * hides the label, while an empty string still shows the label.
     */
    fun setBottomContent(bottomIcon: Drawable?, bottomText: String? = null) {
        val imgBottomInfoIcon = binding.bottomInfoIcon
        if (bottomIcon == null) {
            imgBottomInfoIcon.visibility = View.GONE
        } else {
            imgBottomInfoIcon.apply {
                setImageDrawable(bottomIcon)
                visibility = View.VISIBLE
            }
        }
        val txtBottomInfoText = binding.bottomInfoText
        bottomText.also {
            val visibility = if (bottomText == null) View.GONE else View.VISIBLE
            txtBottomInfoText.visibility = visibility
            txtBottomInfoText.text = it
        }
    }

    /**
     * A null description is ignored, so any earlier descriptions stay in place rather than being
     * cleared.
     */
    fun setChipContentDescriptionText(descriptionText: CharSequence?) {
        if (descriptionText != null) {
            binding.ticketInfoText.apply {
                contentDescription = descriptionText
                this@ListDividerChipView.setCloseIconContentDescription(descriptionText.toString())
            }
        }
    }

    fun setChipText(chipText: CharSequence?) {
        binding.ticketInfoText.text = chipText
    }

    fun setChipWarningEnabled(enabled: Boolean) {
        binding.ticketInfoText.setChipIconVisible(enabled)
    }

    fun setCloseIconContentDescription(description: String) {
        binding.ticketInfoText.closeIconContentDescription = description
    }

    /**
     * The FrameLayout itself gets no listener; the same listener fires for a tap on the chip or on
     * its close icon.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        binding.ticketInfoText.apply {
            setOnClickListener(listener)
            setOnCloseIconClickListener(listener)
        }
    }

    fun setupAttributes(attrs: AttributeSet) {
        context.getStyledAttributes(
            attrs,
            ListViewAttrs.listDividerChipAttrs
        ) {
            setChipText(
                getString(
                    ListViewAttrs.chipText
                )
            )
            // Only the icon comes from XML, so the bottom text defaults to null and stays hidden
            // until code calls setBottomContent with a text.
            setBottomContent(getDrawable(ListViewAttrs.chipIcon))
            setChipWarningEnabled(getBoolean(ListViewAttrs.chipWarningEnabled, false))
        }
    }
}
