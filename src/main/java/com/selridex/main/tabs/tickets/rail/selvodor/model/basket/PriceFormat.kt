package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import java.util.Locale

/**
 * Basket amounts are in pence; these show them in pounds, e.g. 1250 as "£12.50".
 */
fun formatPrice(pence: Int): String = formatPrice(pence.toDouble())

fun formatPrice(pence: Double): String = String.format(Locale.UK, "£%,.2f", pence / 100.0)

/** This amount in pence as shown to the customer, e.g. 450 as "£4.50". */
fun Int.toFormattedCost(): String = formatPrice(this)
