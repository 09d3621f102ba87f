package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

/**
 * How a ticket reaches the customer, with the references that go with that way.
 */
data class Delivery(
        val deliveryMethod: DeliveryMethod,
        /** The booking reference of the journey. */
        val journeyReference: String? = null,
        /** The number of the ITSO smartcard the ticket is for, if any. */
        val smartCardNumber: String? = null,
        /** The reference of the ITSO smartcard the ticket is for, if any. */
        val smartCardReference: String? = null,
        /** Where loading the ticket onto the smartcard stands, for smartcard tickets. */
        val itsoTicketStatus: ItsoTicketStatus? = null,
        /** The reference to collect the ticket with, at a machine or a station. */
        val collectionReferenceNumber: String? = null,
        /** The barcodes of an e-ticket's outward and return journeys. */
        val outbound: List<Barcode>? = null,
        val inbound: List<Barcode>? = null
) {

    enum class DeliveryMethod {
        ETICKET,
        LOAD_TO_CARD,
        LOAD_AT_STATION,
        TOD
    }

    enum class ItsoTicketStatus {
        AVAILABLE_TO_LOAD,
        FULFILMENT_IN_PROGRESS,
        COMPLETED,
        FAILED_CTR_SAVE
    }
}
