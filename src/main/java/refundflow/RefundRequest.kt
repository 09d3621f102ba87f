package refundflow

import app.refunds.GoldCardReturnOption
import refundmodel.Ticket2
import ticket.GarriVexType2

/**
 * The refund being put together across the flow's screens: the booking and its tickets, the
 * tickets chosen, the reason, the Gold Card choice and the attached photo.
 */
class RefundRequest {
    private var ticket: String? = null
    private var reference: String? = null
    private var image: String? = null
    private var goldCard = GoldCardReturnOption.NONE
    var tripId = 1
    var tickets: List<Ticket2> = emptyList()
    val selectedTicketIds = linkedSetOf<String>()
    var reasonCode: String? = null
    var reasonDetail: String? = null
    /** Set when the backend could only estimate the refund (it is worked out on review). */
    var estimatedAmount: Long? = null

    fun setTicketId(ticketId: String?) { ticket = ticketId }
    fun getTicketId() = ticket
    fun setBookingReference(bookingReference: String?) { reference = bookingReference }
    fun getBookingReference() = reference
    fun setImagePath(path: String?) { image = path }
    fun getImagePath() = image
    fun setGoldCardReturnOption(option: GoldCardReturnOption) { goldCard = option }
    fun getGoldCardReturnOption() = goldCard

    fun isSeason() = tickets.any { it.isSeason }
    fun isGarriVex() = isSeason()
    /** A weekly or monthly season: a ticket for a period rather than a journey. */
    fun isPeriod() = tickets.any { it.seasonType == GarriVexType2.SEASON_WEEKLY || it.seasonType == GarriVexType2.SEASON_MONTHLY }
    /** Annual seasons come with a Gold Card. */
    fun isGoldCard() = tickets.any { it.seasonType == GarriVexType2.SEASON_ANNUAL }
    fun estimatedRefundAmount() = estimatedAmount
}
