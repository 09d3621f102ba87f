package com.selridex.main.tabs.tickets.rail.screens.orderconfirmation.itso.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.TicketLoadedToSmartcardBinding

/**
 * Tells the user that the ticket is now on their smartcard: a tick, a title, a message and a
 * button to carry on.
 */
class TicketLoadedToSmartcardView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: TicketLoadedToSmartcardBinding =
            TicketLoadedToSmartcardBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Puts the view back in its first state before it is shown again: any running animation of
     * the tick is stopped and the tick is shown whole.
     */
    fun reset() {
        binding.image.animate().cancel()
        binding.image.alpha = 1f
        binding.image.scaleX = 1f
        binding.image.scaleY = 1f
    }
}
