/*
 * Declares the delay repay tracking calls: two screen views, the ticket details view and the
 * create-claim tap.
 */
package app.analytics.delayrepay

import claims.model.DelayRepayInfo
import ticket.DeliveryType

/** The delay repay screens and events the app reports. */
interface DelayRepayTracking {
    fun trackClaimScreen()

    /**
     * Of these arguments, only itsoCardNumber may be null.
     */
    fun trackViewTicketDetails(ticketId: String, isReturnOrTwoSingles: Boolean, itsoCardNumber: String?, delayRepayInfo: DelayRepayInfo)

    /**
     * Every argument may be null except result and requestOrigin.
     */
    fun trackCreateClaimClicked(isReturnOrTwoSingles: Boolean?, tripId: Int?, ticketId: String?, ticketType: String?,
                                deliveryType: DeliveryType?, origin: String?, destination: String?, reference: String?,
                                result: String, requestOrigin: String)

    fun trackJourneySelectionScreen()
}
