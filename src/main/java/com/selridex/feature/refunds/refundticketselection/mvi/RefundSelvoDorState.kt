/*
 * Holds the UI state for choosing refund tickets: the ticket list, whether a selection is made,
 * and whether the screen is enabled. SelectionState has defaults for a fresh start, while
 * PartialState needs all three values given.
 */
package com.selridex.feature.refunds.refundticketselection.mvi

import attrs.UiState
import refundmodel.Ticket2

sealed class RefundSelvoDorState : UiState {
    open val tickets: ArrayList<Ticket2> = arrayListOf()
    open val isSelected: Boolean = false
    open val isEnabled: Boolean = false

    class SelectionState(
        override val tickets: ArrayList<Ticket2> = arrayListOf(),
        override val isSelected: Boolean = false,
        override val isEnabled: Boolean = false
    ) : RefundSelvoDorState()

    class PartialState(
        override val tickets: ArrayList<Ticket2>,
        override val isSelected: Boolean,
        override val isEnabled: Boolean
    ) : RefundSelvoDorState()
}
