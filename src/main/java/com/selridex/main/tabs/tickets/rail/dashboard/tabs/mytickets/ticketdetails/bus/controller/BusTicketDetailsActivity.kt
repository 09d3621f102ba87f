/*
 * Shows the bus add-on passed in the intent at the top, and under it a Day, Week and Month tab
 * row. Selecting a tab tells the presenter which group is shown and loads that group's bus tickets
 * from the repository on the io scheduler, then fills the list on the main thread. Each row hands
 * its ticket to the navigator. One CompositeDisposable holds the running load and is cleared on
 * each tab change and in onDestroy.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.bus.controller

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import busticketnavigation.BusTicketNavigator
import busticketrepository.BusTicketRepository
import com.firsthulltrains.R
import com.google.android.material.tabs.TabLayout
import com.selridex.app.App
import com.selridex.app.model.Addon
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import ticket.bus.BusTicketsView
import javax.inject.Inject

/**
 * The details of a bus ticket (an add-on of a rail booking): its name, who it is for and when it
 * can be used; under them the customer's bus tickets in Day, Week and Month tabs, each of which
 * shows its details when tapped.
 */
class BusTicketDetailsActivity : AppCompatActivity(), BusTicketNavigator {

    /**
     * These are set by injectMembers in onCreate, and reading them before that throws.
     */
    @Inject lateinit var presenter: BusTicketsView
    @Inject lateinit var repository: BusTicketRepository
    @Inject lateinit var navigator: BusTicketNavigator

    /**
     * Holds at most one load, the one for the tab now shown.
     */
    private val requests = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes first because the tab selection at the end of onCreate already calls the
        // presenter and the repository.
        App.getInstance().appComponent.busTicketDetailsInjector().injectMembers(this)
        setContentView(R.layout.activity_bus_ticket_details)
        title = getString(R.string.bus_ticket_details_title)
        // Without the extra, the header fields keep their layout text.
        val addon = intent.getParcelableExtra<Addon>(EXTRA_ADDON)
        addon?.let { showTicket(it) }
        val tabs = findViewById<TabLayout>(R.id.busTicketTabs)
        for (text in intArrayOf(R.string.bus_tickets_day, R.string.bus_tickets_week, R.string.bus_tickets_month)) {
            // The tabs are added unselected, so no tab is chosen, and nothing loads, until the
            // select call after the listener is in place.
            tabs.addTab(tabs.newTab().setText(text), false)
        }
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showTab(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
        // The select call below comes after the listener is added, so it fires showTab for the
        // first list. A type outside Day to Month is clamped to the nearer end.
        presenter.trackScreen()
        // The opened ticket's own tab comes first (Day when its type is not known).
        tabs.getTabAt((addon?.ticketType ?: Addon.TYPE_DAY).coerceIn(Addon.TYPE_DAY, Addon.TYPE_MONTH) - 1)?.select()
    }

    override fun onDestroy() {
        // Clearing disposes a pending load, so its callback never reaches the views of a finished
        // activity.
        requests.clear()
        super.onDestroy()
    }

    private fun showTab(position: Int) {
        // Position 0 is Day and 1 is Week; any other position falls to Month.
        when (position) {
            0 -> presenter.showBusDayTickets()
            1 -> presenter.showBusWeekTickets()
            else -> presenter.showBusMonthTickets()
        }
        val list = findViewById<LinearLayout>(R.id.busTicketList)
        list.removeAllViews()
        // This drops the previous tab's load, so a slow answer for Day cannot fill the list after
        // Week was chosen.
        requests.clear()
        // The repository's type is the position plus one, e.g. the Week tab at position 1 asks for
        // 2.
        requests.add(repository.busTickets(position + 1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ tickets ->
                list.removeAllViews()
                // An empty answer shows one "none" row; on failure the emptied list shows one
                // error row.
                if (tickets.isEmpty()) list.addView(row(getString(R.string.bus_tickets_none)))
                for (ticket in tickets) {
                    // Each row shows the ticket's description and its first day of use, and
                    // tapping the row opens it through the navigator.
                    list.addView(row(getString(R.string.bus_tickets_row, ticket.ticketTypeDescription, ticket.readyToUseFrom))
                        .apply { setOnClickListener { navigator.showTicket(ticket) } })
                }
            }, { list.addView(row(getString(R.string.bus_tickets_error))) }))
    }

    /**
     * The padding values are pixels, not dp.
     */
    private fun row(text: String) = TextView(this).apply {
        this.text = text
        setPadding(0, 24, 0, 24)
    }

    /**
     * Null fields show as empty text rather than "null".
     */
    override fun showTicket(addon: Addon) {
        findViewById<TextView>(R.id.busTicketName).text = addon.ticketTypeDescription.orEmpty()
        findViewById<TextView>(R.id.busTicketAgeGroup).text = addon.ageGroup.orEmpty()
        findViewById<TextView>(R.id.busTicketValidity).text =
            getString(R.string.bus_ticket_details_validity, addon.readyToUseFrom.orEmpty(), addon.readyToUseTo.orEmpty())
    }

    companion object {
        const val EXTRA_ADDON = "addon"

        /** Opens the bus ticket's details; the result comes back to [fragment] with [requestCode]. */
        @JvmStatic
        fun startForResult(fragment: Fragment, requestCode: Int, addon: Addon) {
            // The activity is started through the fragment, so its result returns to that
            // fragment's onActivityResult with requestCode.
            fragment.startActivityForResult(
                Intent(fragment.requireContext(), BusTicketDetailsActivity::class.java).putExtra(EXTRA_ADDON, addon),
                requestCode
            )
        }
    }
}
