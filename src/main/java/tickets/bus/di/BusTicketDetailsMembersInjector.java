/*
 * Contract for injecting dependencies into a given BusTicketDetailsActivity through injectMembers.
 */
package tickets.bus.di;

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.bus.controller.BusTicketDetailsActivity;

public interface BusTicketDetailsMembersInjector {
    void injectMembers(BusTicketDetailsActivity activity);
}
