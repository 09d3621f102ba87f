/*
 * Shows the booking reference, the ticket id and any extra text as lines of one TextView. The
 * values are read from the extras that start puts into the intent.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.train.ticketinfo.controller

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.firsthulltrains.R

/** A carousel ticket's details page: its booking reference, ticket and what the ticket is for. */
class TicketDetailsInfoActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ticket_info)
        title = getString(R.string.ticket_info_details_title)
        // listOfNotNull only drops additionalInfo when it is absent. The two formatted lines are
        // never null, so they appear even without their extras.
        findViewById<TextView>(R.id.ticketInfoText).text = listOfNotNull(
            getString(R.string.ticket_details_booking_reference, intent.getStringExtra("bookingReference")),
            getString(R.string.ticket_details_ticket_id, intent.getStringExtra("ticketId")),
            intent.getStringExtra("additionalInfo"),
        ).joinToString("\n")
    }

    companion object {
        /**
         * These extra keys must match the ones onCreate reads.
         */
        fun start(context: Context, bookingReference: String, ticketId: String, additionalInfo: String?) {
            context.startActivity(Intent(context, TicketDetailsInfoActivity::class.java)
                .putExtra("bookingReference", bookingReference)
                .putExtra("ticketId", ticketId)
                .putExtra("additionalInfo", additionalInfo))
        }
    }
}
