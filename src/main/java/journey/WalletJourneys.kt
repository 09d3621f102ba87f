package journey

import ticket.KmmTicket
import ticket.Leg2
import ticket.TicketKey

/** A wallet ticket as the device keeps it, and whether its post-sale actions are on. */
data class Journey(val ticket: KmmTicket, val isPostSaleActive: Boolean? = ticket.isPostSaleActive)

/** A leg of a kept ticket's journey. */
data class LegInput(val leg: Leg2)

/** A kept ticket with the legs its details gave. */
data class JourneyLeg(val journey: Journey, val legs: List<LegInput>)

/** The booking action saved for a kept ticket. */
data class SavedJourney(val ticketKey: TicketKey, val enabled: Boolean)

/** A kept ticket's barcode. */
data class BarcodeRecord(val ticketNumber: String?, val code: String?)
