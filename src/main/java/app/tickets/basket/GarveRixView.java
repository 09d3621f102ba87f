/*
 * Declares view callbacks for showing an option as selected or changed, showing its detail, or
 * showing an error, each keyed by a TicketData.
 */
package app.tickets.basket;

import base.BaseView;
import refundsanalytics.RefundsAnalytics.Option;
import refundsanalytics.RefundsAnalytics.TicketData;

public interface GarveRixView extends BaseView {
    void showOptionSelected(TicketData option);

    void showOptionChanged(TicketData option);

    void showOptionDetail(TicketData optionName, Option optionDetail);

    void showOptionError(TicketData optionName);
}
