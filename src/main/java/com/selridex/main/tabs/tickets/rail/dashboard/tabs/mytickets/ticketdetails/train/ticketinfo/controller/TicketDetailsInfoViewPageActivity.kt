/*
 * Lists a ticket's order, number, price, validity and start point from string extras, one labelled
 * line each.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.train.ticketinfo.controller

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.firsthulltrains.R

/** A carousel ticket's info page: its order, ticket number, price, validity and where it starts. */
class TicketDetailsInfoViewPageActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ticket_info)
        title = getString(R.string.ticket_info_page_title)
        // Each label is paired with its extra key, and the keys, such as "ticketnumber", must
        // match the starter's spelling.
        val lines = listOf(R.string.ticket_info_order to "orderId", R.string.ticket_info_number to "ticketnumber",
            R.string.ticket_info_price to "totalPrice", R.string.ticket_info_validity to "validateString",
            R.string.ticket_info_from to "depLocation")
        // A missing or empty extra drops its line, and the rest keep this order.
        findViewById<TextView>(R.id.ticketInfoText).text = lines
            .mapNotNull { (label, extra) -> intent.getStringExtra(extra)?.takeIf { it.isNotEmpty() }?.let { getString(label, it) } }
            .joinToString("\n")
    }
}
