/*
 * Receives the wallet list's taps. TicketAdapter's Row lambdas call the method for each ticket
 * kind, and its footer calls onBookingClick. TicketViewHolder's row calls onTodTicketClick.
 */
package app.mytickets;

import com.selridex.app.model.Addon;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.ActionListTicket;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DirectFulfillmentTicket;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.GooglePayTicket;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Ticket;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.TodTicket;

/**
 * The ticket list's row clicks, one per kind of ticket, and the click on the "book tickets" row.
 */
public interface TicketViewCallbacks {

    /**
     * The argument is the bus add-on of the tapped row.
     */
    void onAddonClick(Addon ticket);

    void onTicketClick(Ticket ticket);

    void onTodTicketClick(TodTicket todTicket);

    void onActionListClick(ActionListTicket actionListTicket);

    void onGooglePayTicketClick(GooglePayTicket googlePayTicket);

    void onDirectFulfillmentClick(DirectFulfillmentTicket directFulfillmentTicket);

    void onBookingClick();
}
