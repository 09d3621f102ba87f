package app.refunds

import app.mvi.ViewState
import refundmodel.Ticket2 as Ticket
import java.util.Calendar

/**
 * Refund season options state
 */
data class RefundSeasonOptionsState(
    val ticket: Ticket? = null,
    val seasonDateStarted: Boolean = false,
    val continueButtonEnabled: Boolean = false,
    val lastUsedDate: Calendar = Calendar.getInstance(),
    val isGoldCard: Boolean = false,
    val goldCardReturnOption: GoldCardReturnOption = GoldCardReturnOption.NONE
) : ViewState
