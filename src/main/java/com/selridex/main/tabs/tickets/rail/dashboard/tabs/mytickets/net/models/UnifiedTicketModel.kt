package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.selridex.app.model.TicketState
import com.selridex.app.model.TicketStatus
import com.selridex.app.model.TicketType
import com.selridex.app.model.selvodor.TicketService

/**
 * One order from the wallet, whatever kind of ticket it came from (see the mappers in
 * UnifiedTicket.kt), in the form the ticket screens show: its passengers, price, delivery, the
 * services of each direction and what of it can no longer be refunded.
 */
data class UnifiedTicket(
        val id: String?,
        val orderId: String,
        val orderStatus: TicketStatus,
        val ticketState: TicketState?,
        val ticketType: TicketType,
        val adultTickets: Int,
        val childTickets: Int,
        val brarozaTickets: Int,
        val price: Int,
        val tripId: Int,
        val delivery: Delivery?,
        val outbound: TicketService? = null,
        val inbound: TicketService? = null,
        val ticketStatusCount: RefundStatusCount? = null,
        val terms: String? = null,
        val purchaseDate: String? = null,
        val originNlc: String? = null,
        val destinationNlc: String? = null,
        val reservationTypes: List<String>? = null,
        val fulfillmentErrorReason: String? = null,
        /** The railcard's name, when a ticket of the order was bought with one. */
        var garvoriaName: String? = null,
        /** Whether the backend gave the full details of every ticket of the order. */
        val hasFetchedDetails: Boolean = false,
) : Parcelable {
    override fun describeContents() = 0

    /** A ticket travels between screens (the ticket carousel's extra) as its JSON. */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(Gson().toJson(this))

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UnifiedTicket> {
            override fun createFromParcel(source: Parcel): UnifiedTicket = Gson().fromJson(source.readString(), UnifiedTicket::class.java)
            override fun newArray(size: Int) = arrayOfNulls<UnifiedTicket>(size)
        }
    }
}
