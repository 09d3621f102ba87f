package com.selridex.main.tabs.tickets.rail.screens.itsodelivery.net.model

import java.io.Serializable

/**
 * The smartcard and station the user chose for loading ITSO tickets.
 */
data class ITSOSmartcardReturnData(
    val itsoSmartcardNumberUnmasked: String? = null,
    val itsoSmartcardLoadAtLocationDescription: String? = null
) : Serializable
