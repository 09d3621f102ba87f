/*
 * Builds the ticket selection screen in code: a message line, one check box per booking ticket and
 * a Continue button. Ticking or unticking a box edits the shared selected ticket ids, then
 * dispatches a fresh TicketsLoaded event to the store. The state the store reports sets the
 * message and whether Continue is enabled. Continue itself always navigates to the reason step
 * once enabled.
 */
package com.selridex.feature.refunds.refundticketselection.mvi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.firsthulltrains.R
import com.selridex.designcomponents.buttons.PrimaryButton
import formatting.TicketFormatter
import refundflow.BaseFragment

/**
 * The refund's first step for a journey ticket: which of the booking's tickets to refund. Only
 * refundable ones can be ticked, and Continue needs one ticked.
 */
class RefundSelvoDorFragment : BaseFragment() {
    private val store = RefundSelvoDorStore()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val request = refundState()
        val root = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        val message = TextView(requireContext()).also { root.addView(it) }
        // Dispatches a copy of the ticket list, so the event holds its own list, along with
        // whether any id is selected.
        fun loaded() = store.dispatch(RefundSelvoDorEvent.TicketsLoaded(ArrayList(request.tickets), request.selectedTicketIds.isNotEmpty()))
        request.tickets.forEach { ticket ->
            root.addView(CheckBox(requireContext()).apply {
                text = getString(R.string.refund_ticket_row, ticket.name, ticket.route, TicketFormatter.formatPence(ticket.pricePence.toInt()))
                // Tickets that can't be refunded are listed but can't be ticked.
                isEnabled = ticket.isRefundable
                // Restores earlier choices; set before the listener is attached, so it dispatches
                // nothing.
                isChecked = ticket.id in request.selectedTicketIds
                setOnCheckedChangeListener { _, checked ->
                    if (checked) request.selectedTicketIds += ticket.id else request.selectedTicketIds -= ticket.id
                    loaded()
                }
            })
        }
        val next = PrimaryButton(requireContext()).apply {
            setButtonText(getString(R.string.refund_continue))
            setOnClickListener { findNavController().navigate(R.id.actionToReason) }
        }
        root.addView(next)
        // Observes before the first dispatch below, so the initial state is drawn.
        store.observe { state ->
            message.setText(if (state.isEnabled) R.string.refund_choose_tickets else R.string.refund_no_refundable_tickets)
            next.setButtonEnabled(state.isSelected)
        }
        loaded()
        return root
    }

    override fun onStart() {
        super.onStart()
        refundsCallback().setTitle(R.string.refund_select_tickets_title)
    }
}
