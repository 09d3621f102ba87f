package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.bus.controller

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.firsthulltrains.R
import com.selridex.app.model.Addon

/**
 * The details of a bus ticket (an add-on of a rail booking): its name, who it is for and when it
 * can be used.
 */
class BusTicketDetailsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bus_ticket_details)
        title = getString(R.string.bus_ticket_details_title)
        val addon = intent.getParcelableExtra<Addon>(EXTRA_ADDON)
        findViewById<TextView>(R.id.busTicketName).text = addon?.ticketTypeDescription.orEmpty()
        findViewById<TextView>(R.id.busTicketAgeGroup).text = addon?.ageGroup.orEmpty()
        findViewById<TextView>(R.id.busTicketValidity).text =
            getString(R.string.bus_ticket_details_validity, addon?.readyToUseFrom.orEmpty(), addon?.readyToUseTo.orEmpty())
    }

    companion object {
        const val EXTRA_ADDON = "addon"

        /** Opens the bus ticket's details; the result comes back to [fragment] with [requestCode]. */
        @JvmStatic
        fun startForResult(fragment: Fragment, requestCode: Int, addon: Addon) {
            fragment.startActivityForResult(
                Intent(fragment.requireContext(), BusTicketDetailsActivity::class.java).putExtra(EXTRA_ADDON, addon),
                requestCode
            )
        }
    }
}
