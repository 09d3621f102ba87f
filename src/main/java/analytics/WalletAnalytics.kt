/*
 * Sends wallet events under the "wallet" category, each with an action and a label that says
 * whether tickets were present, or which ticket kind was tapped.
 */
package analytics

import events.AnalyticsEvent

/**
 * The wallet screen's analytics events, sent through the app's tracker.
 */
class WalletAnalytics(private val tracker: Analytics2) {

    /**
     * The given ticket kind becomes the label as it is.
     */
    fun trackTicketClick(ticketKind: String) = send("ticket_click", ticketKind)

    fun trackSetupWalletWithTickets() = send("setup_wallet", "with_tickets")

    fun trackSetupWalletWithoutTickets() = send("setup_wallet", "without_tickets")

    fun trackWalletWithTickets() = send("wallet_shown", "with_tickets")

    fun trackWalletWithoutTickets() = send("wallet_shown", "without_tickets")

    private fun send(action: String, label: String) {
        tracker.track(AnalyticsEvent.builder().category("wallet").action(action).label(label).build())
    }
}
