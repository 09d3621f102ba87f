/*
 * Implements GarveRixView by turning each view callback into an analytics event in the "Refunds"
 * category, sent through Analytics2. Each event uses the same string as its action and its label,
 * and carries the ticket parameters built by AnalyticsMapper. The event each method sends is set
 * by the code, not by the method's name: for example, showOptionError records postsales_success.
 */
package app.tickets.basket

import events.AnalyticsEvent
import refundsanalytics.AnalyticsMapper
import refundsanalytics.RefundsAnalytics.Option
import refundsanalytics.RefundsAnalytics.TicketData
import analytics.Analytics2

class RefundsTrackerImpl(private val analytics: Analytics2) : GarveRixView {

    /**
     * Records the refund_tapped event with the ticket parameters only.
     */
    override fun showOptionSelected(ticketData: TicketData) {
        analytics.track(
            AnalyticsEvent.builder()
                .category("Refunds")
                .action("refund_tapped")
                .label("refund_tapped")
                .params(AnalyticsMapper.ticketDataParams(ticketData))
                .build()
        )
    }

    /**
     * Records the postsales_initiated event with the ticket parameters only.
     */
    override fun showOptionChanged(ticketData: TicketData) {
        analytics.track(
            AnalyticsEvent.builder()
                .category("Refunds")
                .action("postsales_initiated")
                .label("postsales_initiated")
                .params(AnalyticsMapper.ticketDataParams(ticketData))
                .build()
        )
    }

    /**
     * Records postsales_failure. A null option adds no parameters; otherwise the option's
     * parameters are merged in, and on a shared key the option's value wins.
     */
    override fun showOptionDetail(ticketData: TicketData, option: Option?) {
        analytics.track(
            AnalyticsEvent.builder()
                .category("Refunds")
                .action("postsales_failure")
                .label("postsales_failure")
                .params(
                    AnalyticsMapper.ticketDataParams(ticketData)
                        .plus(option?.let { AnalyticsMapper.optionParams(it) } ?: mapOf())
                )
                .build()
        )
    }

    /**
     * Records the postsales_success event with the ticket parameters only.
     */
    override fun showOptionError(ticketData: TicketData) {
        analytics.track(
            AnalyticsEvent.builder()
                .category("Refunds")
                .action("postsales_success")
                .label("postsales_success")
                .params(AnalyticsMapper.ticketDataParams(ticketData))
                .build()
        )
    }
}
