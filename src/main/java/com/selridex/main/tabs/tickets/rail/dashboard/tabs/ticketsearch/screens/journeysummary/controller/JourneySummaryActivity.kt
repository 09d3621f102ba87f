package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.journeysummary.controller

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.firsthulltrains.R
import com.selridex.app.model.selvodor.TicketService
import java.text.DateFormat

/**
 * Shows the summary of one train service of the journey: route, departure, changes, operators, ticket. The service is handed over in process
 * (it is not parcelable); a screen recreated after the process died has none and closes.
 */
class JourneySummaryActivity : AppCompatActivity() {

    private var ticketService: TicketService? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ticketService = pendingService
        if (ticketService == null) {
            finish()
            return
        }
        setContentView(R.layout.activity_journey_summary)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.journey_summary_title)
        toolbar.setNavigationOnClickListener { finish() }
        findViewById<TextView>(R.id.summaryText).text = describe(ticketService!!)
    }

    /**
     * The service's route, departure, changes, operators and ticket, one per line; parts the
     * service does not give are left out.
     */
    private fun describe(service: TicketService): String = listOfNotNull(
        if (service.departureLocation != null || service.arrivalLocation != null)
            getString(R.string.journey_summary_route, service.departureLocation.orEmpty(), service.arrivalLocation.orEmpty())
        else null,
        service.departureTime?.let {
            getString(R.string.journey_summary_departs, DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(service.departureTimeCalendar.time))
        },
        if (service.changes == 0) getString(R.string.journey_summary_direct)
        else resources.getQuantityString(R.plurals.journey_summary_changes, service.changes, service.changes),
        service.operators.takeIf { it.isNotEmpty() }?.let { getString(R.string.journey_summary_operators, it.joinToString(", ")) },
        service.ticketName?.let { getString(R.string.journey_summary_ticket, it) }
    ).joinToString("\n")

    override fun onDestroy() {
        super.onDestroy()
        if (isFinishing && pendingService === ticketService) pendingService = null
    }

    companion object {
        private var pendingService: TicketService? = null

        /**
         * Nothing opens without a context.
         */
        @JvmStatic
        fun start(context: Context?, ticketService: TicketService) {
            context ?: return
            pendingService = ticketService
            val intent = Intent(context, JourneySummaryActivity::class.java)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
