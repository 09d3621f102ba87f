/*
 * updateTickets flattens six nullable lists into one rows list. Each ticket kind except TodTicket
 * becomes a Row with a title, a subtitle and a click lambda. TodTickets are kept as they are, so
 * getItemViewType gives them their own holder. One extra position after the rows is a footer,
 * bound from deviceTimestamp. TodTicket holders get the callbacks when they are created, so a
 * holder created before setCallbacks keeps a null one. Row taps read callbacks only at tap time.
 */
package app.mytickets

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.binding.TicketItemBinding
import androidx.recyclerview.widget.RecyclerView
import com.firsthulltrains.R
import com.selridex.app.App
import com.selridex.app.model.Addon
import com.selridex.app.model.TicketState
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.ActionListTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DirectFulfillmentTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.GooglePayTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Ticket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.TodTicket
import flavour.FlavourProvider

/**
 * The wallet's ticket list: one row per ticket of every kind, in the order e-tickets, tickets to
 * collect, Google Wallet, smartcard (action list and direct fulfilment), bus add-ons, then a
 * "book tickets" row and the time the wallet was last updated. Tickets to collect have their own
 * row ([TicketItemViewHolder]); an expired e-ticket says so. A tap goes to [TicketViewCallbacks].
 */
class TicketAdapter(private val flavourProvider: FlavourProvider) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The click lambda receives the callbacks, so each Row calls the method for its own ticket
     * kind.
     */
    private class Row(val title: String, val subtitle: String, val onClick: (TicketViewCallbacks) -> Unit)

    /** A [Row], or a [TodTicket] shown by its own row. */
    private var rows: List<Any> = emptyList()
    private var callbacks: TicketViewCallbacks? = null
    /**
     * 0 means no update time has been given, and the footer subtitle is then empty.
     */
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
        // Null parts are dropped before joining. For example, an expired ticket named "Anytime
        // Single" with reference "ABC" gets the subtitle "Anytime Single · ABC · " followed by the
        // expired state's title, while other states add nothing. A null origin or destination
        // gives an empty side of the arrow. An add-on joins its readyToUseFrom and readyToUseTo
        // dates with an en dash.
        rows = tickets.orEmpty().map { t -> Row(route(t.origin, t.destination), listOfNotNull(t.ticketName, t.reference,
                t.state?.takeIf { it == TicketState.EXPIRED }?.let { s -> App.getInstance().getString(s.title) }).joinToString(" · ")) { it.onTicketClick(t) } } +
            todTickets.orEmpty() +
            googlePayTickets.orEmpty().map { t -> Row(route(t.origin, t.destination), listOfNotNull(t.ticketName, t.reference).joinToString(" · ")) { it.onGooglePayTicketClick(t) } } +
            actionListTickets.orEmpty().map { t -> Row(route(t.origin, t.destination), listOfNotNull(t.ticketNumber, t.reference).joinToString(" · ")) { it.onActionListClick(t) } } +
            directFulfillmentTickets.orEmpty().map { t -> Row(route(t.origin, t.destination), listOfNotNull(t.ticketNumber, t.reference).joinToString(" · ")) { it.onDirectFulfillmentClick(t) } } +
            addons.orEmpty().map { a -> Row(a.ticketTypeDescription.orEmpty(), listOfNotNull(a.readyToUseFrom, a.readyToUseTo).joinToString(" – ")) { it.onAddonClick(a) } }
        notifyDataSetChanged()
    }

    /** Shows the rows again (the "last updated" time moves on). */
    fun reload() {
        // Rebinding recomputes the footer's relative "last updated" time against the current
        // clock.
        notifyDataSetChanged()
    }

    private fun route(origin: String?, destination: String?) = "${origin.orEmpty()} → ${destination.orEmpty()}"

    /**
     * The extra position is the footer, so empty lists still show one row.
     */
    override fun getItemCount(): Int = rows.size + 1

    /**
     * getOrNull returns null at the footer position, so the footer gets type 0 and a RowHolder.
     */
    override fun getItemViewType(position: Int): Int = if (rows.getOrNull(position) is TodTicket) TOD_ROW else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == TOD_ROW) TicketItemViewHolder(TicketItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            flavourProvider, callbacks)
        else RowHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_wallet_ticket, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val context = holder.itemView.context
        if (holder is TicketItemViewHolder) {
            // The cast holds because only a TodTicket position gets the TOD_ROW type.
            holder.bind(rows[position] as TodTicket)
            return
        }
        holder as RowHolder
        // Only the footer sits at position rows.size.
        if (position == rows.size) {
            holder.title.text = context.getString(R.string.wallet_book_tickets)
            // The span is rounded to minutes, e.g. a timestamp three minutes old gives "3 minutes
            // ago" inside wallet_last_updated.
            holder.subtitle.text = if (deviceTimestamp > 0L) context.getString(R.string.wallet_last_updated,
                DateUtils.getRelativeTimeSpanString(deviceTimestamp, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS)) else ""
            // The listener is set on every bind because a recycled RowHolder may have shown a
            // ticket row before.
            holder.itemView.setOnClickListener { callbacks?.onBookingClick() }
        } else {
            val row = rows[position] as Row
            holder.title.text = row.title
            holder.subtitle.text = row.subtitle
            // Nothing happens if no callbacks have been set by tap time.
            holder.itemView.setOnClickListener { callbacks?.let(row.onClick) }
        }
    }

    private companion object {
        /**
         * This must differ from 0, which Rows and the footer share.
         */
        const val TOD_ROW = 1
    }

    class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.walletTicketTitle)
        val subtitle: TextView = view.findViewById(R.id.walletTicketSubtitle)
    }
}
