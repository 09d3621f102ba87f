package com.selridex.feature.refunds.refundticketselection.mvi

import refundmodel.Ticket2

/** What happens on the ticket selection screen. */
sealed class RefundSelvoDorEvent {
    /** The booking's tickets are listed; [selected] tells whether any is ticked. */
    class TicketsLoaded(val tickets: ArrayList<Ticket2>, val selected: Boolean) : RefundSelvoDorEvent()
    object Cleared : RefundSelvoDorEvent()
}
