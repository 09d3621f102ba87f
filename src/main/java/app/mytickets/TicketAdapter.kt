package app.mytickets

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.firsthulltrains.R
import com.selridex.app.model.Addon
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.ActionListTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DirectFulfillmentTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.GooglePayTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Ticket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.TodTicket

/**
 * The wallet's ticket list: one row per ticket of every kind, in the order e-tickets, tickets to
 * collect, Google Wallet, smartcard (action list and direct fulfilment), bus add-ons, then a
 * "book tickets" row and the time the wallet was last updated. A tap goes to [TicketViewCallbacks].
 */
class TicketAdapter : RecyclerView.Adapter<TicketAdapter.RowHolder>() {

    private class Row(val title: String, val subtitle: String, val onClick: (TicketViewCallbacks) -> Unit)

    private var rows: List<Row> = emptyList()
    private var callbacks: TicketViewCallbacks? = null
    private var deviceTimestamp = 0L

    fun setCallbacks(callbacks: TicketViewCallbacks) {
        this.callbacks = callbacks
    }

    fun updateTickets(
        tickets: List<Ticket>?,
        addons: List<Addon>?,
        todTickets: List<TodTicket>?,
        googlePayTickets: List<GooglePayTicket>?,
        actionListTickets: List<ActionListTicket>?,
        directFulfillmentTickets: List<DirectFulfillmentTicket>?,
        deviceTimestamp: Long,
    ) {
        this.deviceTimestamp = deviceTimestamp
        rows = tickets.orEmpty().map { t -> Row(route(t.origin, t.destination), listOfNotNull(t.ticketName, t.reference).joinToString(" · ")) { it.onTicketClick(t) } } +
            todTickets.orEmpty().map { t -> Row(route(t.origin, t.destination), listOfNotNull(t.todCollectionStationName, t.reference).joinToString(" · ")) { it.onTodTicketClick(t) } } +
            googlePayTickets.orEmpty().map { t -> Row(route(t.origin, t.destination), listOfNotNull(t.ticketName, t.reference).joinToString(" · ")) { it.onGooglePayTicketClick(t) } } +
            actionListTickets.orEmpty().map { t -> Row(route(t.origin, t.destination), listOfNotNull(t.ticketNumber, t.reference).joinToString(" · ")) { it.onActionListClick(t) } } +
            directFulfillmentTickets.orEmpty().map { t -> Row(route(t.origin, t.destination), listOfNotNull(t.ticketNumber, t.reference).joinToString(" · ")) { it.onDirectFulfillmentClick(t) } } +
            addons.orEmpty().map { a -> Row(a.ticketTypeDescription.orEmpty(), listOfNotNull(a.readyToUseFrom, a.readyToUseTo).joinToString(" – ")) { it.onAddonClick(a) } }
        notifyDataSetChanged()
    }

    /** Shows the rows again (the "last updated" time moves on). */
    fun reload() {
        notifyDataSetChanged()
    }

    private fun route(origin: String?, destination: String?) = "${origin.orEmpty()} → ${destination.orEmpty()}"

    override fun getItemCount(): Int = rows.size + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
        RowHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_wallet_ticket, parent, false))

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val context = holder.itemView.context
        if (position == rows.size) {
            holder.title.text = context.getString(R.string.wallet_book_tickets)
            holder.subtitle.text = if (deviceTimestamp > 0L) context.getString(R.string.wallet_last_updated,
                DateUtils.getRelativeTimeSpanString(deviceTimestamp, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS)) else ""
            holder.itemView.setOnClickListener { callbacks?.onBookingClick() }
        } else {
            val row = rows[position]
            holder.title.text = row.title
            holder.subtitle.text = row.subtitle
            holder.itemView.setOnClickListener { callbacks?.let(row.onClick) }
        }
    }

    class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.walletTicketTitle)
        val subtitle: TextView = view.findViewById(R.id.walletTicketSubtitle)
    }
}
