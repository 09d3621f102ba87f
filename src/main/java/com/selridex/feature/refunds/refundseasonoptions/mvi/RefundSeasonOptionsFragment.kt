/*
 * Asks how a season ticket is to be refunded, keeping the answers in an immutable
 * RefundSeasonOptionsState that each listener replaces with a copy and that render() redraws the
 * view from. onViewCreated seeds the state from the shared refund request: its first season
 * ticket, the Gold Card flag and the return option. It then wires the listeners and renders once.
 * The Gold Card choice is written straight back to the request, and on Continue the season ticket
 * becomes the only selected ticket before the reason step opens.
 */
package com.selridex.feature.refunds.refundseasonoptions.mvi

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import app.refunds.GoldCardReturnOption
import app.refunds.RefundSeasonOptionsState
import com.firsthulltrains.R
import com.selridex.designcomponents.buttons.PrimaryButton
import formatting.TicketFormatter
import java.text.DateFormat
import java.util.Calendar
import refundflow.BaseFragment

/**
 * A season ticket's refund starts here: whether the season has been started and, if so, the day
 * it was last used; for an annual season, what happens to its Gold Card. Continue, once the first
 * question is answered, goes on to the reason for the refund of the season.
 */
class RefundSeasonOptionsFragment : BaseFragment() {
    private var state = RefundSeasonOptionsState()
    /**
     * Kept for render(), which looks its views up again on every call.
     */
    private lateinit var root: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        root = inflater.inflate(R.layout.refund_season_options, container, false)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val request = refundState()
        state = RefundSeasonOptionsState(ticket = request.tickets.firstOrNull { it.isSeason },
            isGoldCard = request.isGoldCard(), goldCardReturnOption = request.getGoldCardReturnOption())
        state.ticket?.let { ticket ->
            view.findViewById<TextView>(R.id.seasonTicket).text =
                getString(R.string.refund_ticket_row, ticket.name, ticket.route, TicketFormatter.formatPence(ticket.pricePence.toInt()))
        }
        // Either answer enables Continue; only Yes makes the last-used date visible.
        view.findViewById<RadioGroup>(R.id.seasonStarted).setOnCheckedChangeListener { _, checkedId ->
            state = state.copy(seasonDateStarted = checkedId == R.id.seasonStartedYes, continueButtonEnabled = true)
            render()
        }
        view.findViewById<Button>(R.id.lastUsedDate).setOnClickListener { pickLastUsedDate() }
        val goldCardOptions = view.findViewById<RadioGroup>(R.id.goldCardOptions)
        GoldCardReturnOption.values().forEach { option ->
            goldCardOptions.addView(RadioButton(requireContext()).apply {
                // The group's listener turns the checked id back into an option by subtracting
                // one, so ids run from 1 in enum order: ordinal 0 gets id 1, ordinal 2 gets id 3.
                id = option.ordinal + 1
                setText(option.getLabelRes())
                // The group's listener is set only after the buttons are added, so pre-checking
                // the stored option writes nothing back to the request.
                isChecked = option == state.goldCardReturnOption
            })
        }
        goldCardOptions.setOnCheckedChangeListener { _, checkedId ->
            val option = GoldCardReturnOption.values()[checkedId - 1]
            // No render follows, as nothing render() draws depends on this choice.
            request.setGoldCardReturnOption(option)
            state = state.copy(goldCardReturnOption = option)
        }
        view.findViewById<PrimaryButton>(R.id.continueButton).setOnClickListener { onContinue() }
        render()
    }

    override fun onStart() {
        super.onStart()
        refundsCallback().setTitle(R.string.refund_season_options_title)
    }

    private fun render() {
        root.findViewById<View>(R.id.lastUsedLabel).isVisible = state.seasonDateStarted
        root.findViewById<Button>(R.id.lastUsedDate).apply {
            isVisible = state.seasonDateStarted
            // The date is formatted in the device's default locale, medium style, and is set even
            // while the button is hidden.
            text = DateFormat.getDateInstance(DateFormat.MEDIUM).format(state.lastUsedDate.time)
        }
        root.findViewById<View>(R.id.goldCardLabel).isVisible = state.isGoldCard
        root.findViewById<View>(R.id.goldCardOptions).isVisible = state.isGoldCard
        root.findViewById<PrimaryButton>(R.id.continueButton).setButtonEnabled(state.continueButtonEnabled)
    }

    /** The day last used can't be after today; the season's validity isn't known here. */
    private fun pickLastUsedDate() {
        val date = state.lastUsedDate
        DatePickerDialog(requireContext(), { _, year, month, day ->
            state = state.copy(lastUsedDate = Calendar.getInstance().apply { set(year, month, day) })
            render()
        }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH)).apply {
            datePicker.maxDate = System.currentTimeMillis()
        }.show()
    }

    /** The season is the ticket refunded: the reason screen asks why and begins the refund. */
    private fun onContinue() {
        // Without a season ticket, Continue does nothing.
        val ticket = state.ticket ?: return
        // Replaces any earlier selection, so the reason step's filter on selected ids finds only
        // the season.
        refundState().selectedTicketIds.apply { clear(); add(ticket.id) }
        findNavController().navigate(R.id.actionToReason)
    }
}
