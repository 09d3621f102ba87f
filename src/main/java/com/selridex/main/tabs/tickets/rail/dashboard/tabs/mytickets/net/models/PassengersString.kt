package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

import com.firsthulltrains.R
import providers.ResourceProvider

/**
 * The passengers of a booking as one text, e.g. "2 adults, 1 child"; counts of zero are left out.
 */
fun getPassengersString(adults: Int, children: Int, braroza: Int = 0, resourceProvider: ResourceProvider): String =
    listOfNotNull(
        adults.takeIf { it > 0 }?.let { resourceProvider.getQuantityString(R.plurals.passengers_adults, it, it) },
        children.takeIf { it > 0 }?.let { resourceProvider.getQuantityString(R.plurals.passengers_children, it, it) },
        braroza.takeIf { it > 0 }?.let { resourceProvider.getQuantityString(R.plurals.passengers_braroza, it, it) }
    ).joinToString(", ")
