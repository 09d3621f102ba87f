/*
 * Draws what the refund confirmation presenter sends: a header with caption pairs, a trip summary,
 * journey texts, three formatted amounts and the button label; onDone ends the flow.
 */
package confirmation

/** The refund confirmation screen, as its presenter drives it. */
interface RefundConfirmationView {
    fun showHeader(headline: String, ticketName: String, caption: List<Pair<String, String>>)
    fun showTripSummary(passengers: String?, ticketType: String, details: String?)
    fun showOutwardJourney(outwardText: String?, returnText: String?, outwardFrom: String?, outwardVia: String?,
                           outwardVehicles: String?, isSingleJourneySelected: Boolean, outwardRestrictionCode: String?)
    fun showRefundAmounts(totalPaid: String, adminFee: String, refundAmount: String)
    fun setButtonText(message: String)
    fun openUrl(url: String)
    fun onDone()
}
