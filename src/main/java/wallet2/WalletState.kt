package wallet2

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.WalletData

/**
 * What the wallet screen shows: the tickets (or the empty state), when they were last loaded,
 * whether a load is running, which buttons are on offer and the last load's error, if any.
 */
data class WalletState(
    val walletData: WalletData? = null,
    val walletLastUpdatedMs: Long = 0L,
    val isRefreshing: Boolean = false,
    val error: Throwable? = null,
    /** No customer is signed in, so the wallet is not loaded. */
    val isSignedOut: Boolean = false,
) {
    /** No ticket of any kind is in the wallet. */
    val isEmpty: Boolean
        get() = walletData?.attributes.let { a ->
            a == null || listOf(a.tickets, a.addons, a.todTickets, a.googlePayTicketsList,
                a.actionListTicketsList, a.directFulfillmentTickets).all { it.isEmpty() }
        }

    /** Pull-to-refresh is offered while no load is running. */
    val isRefreshEnabled: Boolean get() = !isRefreshing

    /** Signing in is offered when signed out or the backend refused the wallet for want of a signed-in customer. */
    val isSignInButtonVisible: Boolean
        get() = isSignedOut || (error as? network.ApiError.HttpError)?.isAuthError == true

    /** The refresh buttons are offered once a load has ended, with or without tickets. */
    val areRefreshButtonsVisible: Boolean get() = !isRefreshing && walletLastUpdatedMs > 0L
}
