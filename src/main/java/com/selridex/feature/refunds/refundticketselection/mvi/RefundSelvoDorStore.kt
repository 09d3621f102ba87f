package com.selridex.feature.refunds.refundticketselection.mvi

import attrs.MviStore

/**
 * The store starts in an empty SelectionState, so every flag is false until the tickets arrive.
 */
class RefundSelvoDorStore(initial: RefundSelvoDorState = RefundSelvoDorState.SelectionState()) :
    MviStore<RefundSelvoDorState, RefundSelvoDorEvent>(initial) {

    override fun reduce(oldState: RefundSelvoDorState, event: RefundSelvoDorEvent) {
        when (event) {
            is RefundSelvoDorEvent.TicketsLoaded -> {
                // The arguments are positional: event.selected fills isSelected and
                // the any-refundable flag fills isEnabled.
                setState(
                    RefundSelvoDorState.SelectionState(
                        event.tickets,
                        event.selected,
                        event.tickets.any { it.isRefundable }
                    )
                )
            }
            is RefundSelvoDorEvent.Cleared -> {
                // The ticket list and the enabled flag are carried over from the old state. Only the
                // selection flag is reset.
                setState(RefundSelvoDorState.PartialState(oldState.tickets, isSelected = false, isEnabled = oldState.isEnabled))
            }
        }
    }
}
