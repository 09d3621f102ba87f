/*
 * Declares the display calls of a ticket view typed as MvpView<TicketDetailsView>. It covers
 * loading, empty, retry and network-error states, ticket, seat and passenger details, and showing
 * or hiding refund and upgrade options.
 */
package app.tickets.basket;

import mvp.MvpView;

import com.selridex.app.model.TicketType;
import com.selridex.app.model.selvodor.OriginalSearch;
import com.selridex.app.model.selvodor.TicketService;
import com.selridex.app.model.upgrade.UpgradeableFare;
import com.selridex.app.provider.model.FareClassType;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.UnifiedTicket;

public interface TicketView extends MvpView<TicketDetailsView> {

    void showLoading();

    void showTicketId(String id);

    /**
     * seatReserved is a boxed Integer, so null is a possible value alongside the text.
     */
    void showSeatNumber(String text, Integer seatReserved);

    void showTicket(UnifiedTicket ticket);

    void showEmptyState();

    void hideRefundOption();

    void showUpgradeOption();

    void showTicketService(TicketService ticketService);

    void showNetworkError();

    void showRetry();

    void hideProgress();

    /**
     * Passengers arrive split into the first name and one string for the rest, so the caller
     * decides how the others are joined.
     */
    void showPassengerNames(String firstPassenger, String remainingPassengers);

    /**
     * Same argument layout as TicketDetailsView.showUpgradeFlow. The paired UpgradeableFare and
     * TicketService parameters share types, so the compiler does not check their order.
     */
    void showUpgradeDetails(FareClassType fareClassType, String address1, TicketType ticketType, UpgradeableFare result, UpgradeableFare fareDetails, TicketService operator, TicketService firstTicketService);

    void hideUpgradeOption();

    void showRefundDetails(UnifiedTicket ticket);

    void showSearchResults(String startDate, String endDate, OriginalSearch forward);
}
