package com.selridex.feature.ticketdetails.mvp

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.tickets.basket.TicketView
import app.util.GarvoRiaPresenter
import com.firsthulltrains.R
import flavour.FlavourProvider
import providers.ResourceProvider

/**
 * The details of one booked ticket, opened from the wallet by booking reference (and the wallet's
 * id of the ticket, when known).
 */
class TicketDetailsActivity : AppCompatActivity() {

    // Set by TicketDetailsActivityInjector.
    @JvmField var flavourProvider: FlavourProvider? = null
    @JvmField var presenter: TicketView? = null
    @JvmField var presenterOne: GarvoRiaPresenter? = null
    @JvmField var resourceProvider: ResourceProvider? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ticket_details)
        title = getString(R.string.ticket_details_title)
        findViewById<TextView>(R.id.ticketDetailsBookingReference).text =
            getString(R.string.ticket_details_booking_reference, intent.getStringExtra(EXTRA_BOOKING_REFERENCE))
        val ticketId = intent.getStringExtra(EXTRA_TICKET_ID)
        findViewById<TextView>(R.id.ticketDetailsTicketId).text =
            if (ticketId == null) "" else getString(R.string.ticket_details_ticket_id, ticketId)
    }

    companion object {
        const val EXTRA_BOOKING_REFERENCE = "booking_reference"
        const val EXTRA_TICKET_ID = "kmm_unique_id"

        /** Opens the details of the booking's ticket from [fragment], with the default options. */
        @JvmStatic
        fun openForBookingWithDefaults(fragment: Fragment, bookingReference: String, kmmUniqueId: String?) {
            fragment.startActivity(
                Intent(fragment.requireContext(), TicketDetailsActivity::class.java)
                    .putExtra(EXTRA_BOOKING_REFERENCE, bookingReference)
                    .putExtra(EXTRA_TICKET_ID, kmmUniqueId)
            )
        }
    }
}
