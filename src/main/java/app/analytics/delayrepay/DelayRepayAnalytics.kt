/*
 * Turns delay-repay screen views and claim actions into calls on an injected AnalyticsTracker. The
 * two screen methods send a fixed screen name with a view-model label. The event methods build a
 * mutable parameter list and wrap it in a named AnalyticsEvent. Most optional inputs are added
 * only when non-null, so one event can carry a different set of keys from call to call. The
 * tracker is resolved lazily through Koin, so an AnalyticsTracker definition must be registered
 * before the first track call.
 */
package app.analytics.delayrepay

import app.tracking.AnalyticsTracker
import app.tracking.events.AnalyticsEvent
import app.tracking.events.AnalyticsParam
import claims.model.DelayRepayInfo
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ticket.DeliveryType

class DelayRepayAnalytics : DelayRepayTracking, KoinComponent {

    /**
     * Koin's inject delegate is lazy, so a missing definition fails on first use rather than when
     * the class is constructed.
     */
    private val tracker: AnalyticsTracker by inject()

    /**
     * Uses the same "booking_reference" key that trackCreateClaimClicked fills from its own
     * reference argument, so both events report the reference under one name.
     */
    private fun delayRepayInfoParams(delayRepayInfo: DelayRepayInfo) = listOf(
        AnalyticsParam.StringParam("booking_reference", delayRepayInfo.bookingReference)
    )

    private fun deliveryTypeParams(deliveryType: DeliveryType) = listOf(
        AnalyticsParam.StringParam("delivery_type", deliveryType.code)
    )

    override fun trackClaimScreen() {
        tracker.trackScreen("dr_claim", "DelayRepayClaimsViewModel")
    }

    override fun trackViewTicketDetails(
        ticketId: String,
        isReturnOrTwoSingles: Boolean,
        itsoCardNumber: String?,
        delayRepayInfo: DelayRepayInfo
    ) {
        tracker.trackEvent(
            AnalyticsEvent(
                "dr_data_view_ticket_details", mutableListOf<AnalyticsParam>().apply {
                    add(AnalyticsParam.StringParam("ticket_id", ticketId))
                    add(AnalyticsParam.BooleanParam("is_return_or_2_singles", isReturnOrTwoSingles))
                    // A null card number leaves the key out entirely rather than sending an empty
                    // value.
                    itsoCardNumber?.let { add(AnalyticsParam.StringParam("itso_card_number", it)) }
                    addAll(delayRepayInfoParams(delayRepayInfo))
                }
            )
        )
    }

    override fun trackCreateClaimClicked(
        isReturnOrTwoSingles: Boolean?,
        tripId: Int?,
        ticketId: String?,
        ticketType: String?,
        deliveryType: DeliveryType?,
        origin: String?,
        destination: String?,
        reference: String?,
        result: String,
        requestOrigin: String
    ) {
        tracker.trackEvent(
            AnalyticsEvent("dr_create_claim_clicked", mutableListOf<AnalyticsParam>().apply {
                isReturnOrTwoSingles?.let { add(AnalyticsParam.BooleanParam("is_return_or_2_singles", it)) }
                tripId?.let { add(AnalyticsParam.IntParam("trip_id", it)) }
                ticketId?.let { add(AnalyticsParam.StringParam("ticket_id", it)) }
                ticketType?.let { add(AnalyticsParam.StringParam("ticket_type", it)) }
                reference?.let { add(AnalyticsParam.StringParam("booking_reference", it)) }
                origin?.let { add(AnalyticsParam.StringParam("origin", it)) }
                destination?.let { add(AnalyticsParam.StringParam("destination", it)) }
                // The delivery type is sent by its code.
                deliveryType?.let { addAll(deliveryTypeParams(it)) }
                // result and requestOrigin are non-null and always appended, after whichever
                // optional fields were present; with every optional argument null the event
                // carries just these two.
                add(AnalyticsParam.StringParam("dr_create_claim_result", result))
                add(AnalyticsParam.StringParam("dr_create_claim_origin", requestOrigin))
            })
        )
    }

    override fun trackJourneySelectionScreen() {
        tracker.trackScreen("dr_journey_selection", "DelayRepayJourneySelectionViewModel")
    }
}
