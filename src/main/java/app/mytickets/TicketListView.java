/*
 * Operations a ticket list presenter uses to drive the ticket list screen. TicketListScreen
 * implements them and applies them only after onViewCreated has set up its widgets.
 */
package app.mytickets;

import app.search.ViewCreatedListener;

import com.selridex.app.model.Addon;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.ActionListTicket;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DirectFulfillmentTicket;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.GooglePayTicket;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Ticket;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.TodTicket;

import java.util.List;

public interface TicketListView extends ViewCreatedListener {

    /**
     * Each ticket kind arrives as a separate list together with a device timestamp.
     * TicketListScreen drops PBD tickets from the first list, then passes everything to its
     * adapter.
     */
    void showTickets(final List<Ticket> tickets, final List<Addon> addons, List<TodTicket> todTickets, final List<GooglePayTicket> googlePayTickets, final List<ActionListTicket> actionListTickets, final List<DirectFulfillmentTicket> directFulfillmentTickets, long deviceTimestamp);

    /**
     * In TicketListScreen, true when the list rather than the empty state is displayed.
     */
    boolean isListShown();

    void reloadTickets();

    void setSignInButtonVisible(boolean signInButtonVisible);

    void showEmptyState();

    void setRefreshEnabled(boolean refreshEnabled);

    void setRefreshButtonsVisible(boolean refreshButtonsVisible);

    void setRefreshing(boolean isRefreshing);
}
