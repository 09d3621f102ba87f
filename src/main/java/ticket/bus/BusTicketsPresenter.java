/*
 * Implements the bus tickets view callbacks purely as analytics. Each method builds an
 * AnalyticsScreen with a fixed screen name and passes it to the injected Analytics2 through track,
 * so one call sends one event and changes nothing on screen.
 */
package ticket.bus;

import analytics.Analytics2;
import analytics.AnalyticsScreen;

public class BusTicketsPresenter implements BusTicketsView {

	/**
	 * Set once in the constructor and used by every callback; if it is null, the first call throws
	 * NullPointerException.
	 */
	private Analytics2 navigator;

	public BusTicketsPresenter(Analytics2 navigator) {
		this.navigator = navigator;
	}

	@Override
	public void showBusDayTickets() {
		AnalyticsScreen screen = AnalyticsScreen.builder()
				.screenName("M_tickets_bus_day")
				.build();
		navigator.track(screen);
	}

	@Override
	public void showBusWeekTickets() {
		AnalyticsScreen screen = AnalyticsScreen.builder()
				.screenName("M_tickets_bus_week")
				.build();
		navigator.track(screen);
	}

	@Override
	public void showBusMonthTickets() {
		AnalyticsScreen screen = AnalyticsScreen.builder()
				.screenName("M_tickets_bus_month")
				.build();
		navigator.track(screen);
	}

	@Override
	public void trackScreen() {
		AnalyticsScreen screen = AnalyticsScreen.builder()
				.screenName("tickets_bus_screen")
				.build();
		navigator.track(screen);
	}
}
