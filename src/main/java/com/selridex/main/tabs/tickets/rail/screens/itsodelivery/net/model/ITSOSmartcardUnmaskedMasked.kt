package com.selridex.main.tabs.tickets.rail.screens.itsodelivery.net.model

/** One of the customer's ITSO smartcards: its full number and the number as shown, masked. */
data class ITSOSmartcardUnmaskedMasked(
    val itsoSmartcardUnmasked: String? = null,
    val itsoSmartcardMasked: String? = null
)
