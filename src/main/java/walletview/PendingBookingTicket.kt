@file:JvmName("PendingBookingTicket")

package walletview

import androidx.fragment.app.Fragment
import com.selridex.feature.ticketdetails.mvp.TicketDetailsActivity
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.WalletData

/**
 * Opens the details of the pending booking's ticket when the wallet holds it. With
 * [openWhenMissing] the details open by booking reference alone. Returns whether they opened.
 */
fun openPendingBookingTicket(
    fragment: Fragment,
    walletData: WalletData?,
    bookingReference: String,
    openWhenMissing: Boolean,
): Boolean {
    val ticket = walletData?.ticketsOf(bookingReference)?.firstOrNull()
    if (ticket == null && !openWhenMissing) return false
    TicketDetailsActivity.openForBookingWithDefaults(fragment, bookingReference, ticket?.kmmUniqueId)
    return true
}
