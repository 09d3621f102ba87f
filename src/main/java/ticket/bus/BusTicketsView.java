/*
 * Screen-tracking view contract with callbacks for day, week and month bus tickets.
 */
package ticket.bus;

import tracking.ScreenTracker;

public interface BusTicketsView extends ScreenTracker {

	void showBusDayTickets();

	void showBusWeekTickets();

	void showBusMonthTickets();
}
