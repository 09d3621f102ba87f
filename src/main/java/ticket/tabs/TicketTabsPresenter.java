/*
 * Reports what the ticket screens do as analytics events and keeps no state, so calls can come in
 * any order. Most view calls pass one fixed label to the private track helper, which sends it
 * through Analytics.trackEvent. showTicketDialog goes to the EventTracker with the screen's
 * Context instead. trackAnalytics builds its event name from a backend-described event rather than
 * a fixed label.
 */
package ticket.tabs;

import android.content.Context;

import com.microsoft.appcenter.analytics.Analytics;
import com.selridex.app.model.analytics.BackendAnalytics;

import feedback.EventTracker;
import reporting.Analytics2;
import reporting.AnalyticsManager;

/**
 * The ticket screens' tracker (the pattern of ticket.bus.BusTicketsPresenter): each call reports
 * one event named after what the screen did to the app's analytics (App Center), and the ticket
 * dialog is the feedback service's interaction for the "tickets" event.
 */
public class TicketTabsPresenter implements TicketTabsView {

	private final AnalyticsManager analyticsManager;
	private final Analytics2 analytics2;
	private final EventTracker eventTracker;

	public TicketTabsPresenter(AnalyticsManager analyticsManager, Analytics2 analytics2, EventTracker eventTracker) {
		this.analyticsManager = analyticsManager;
		this.analytics2 = analytics2;
		this.eventTracker = eventTracker;
	}

	/**
	 * Every label gets the same "Tickets - " prefix, so showDayTab, for example, sends the event
	 * "Tickets - day tab".
	 */
	private void track(String what) {
		Analytics.trackEvent("Tickets - " + what);
	}

	@Override
	public void showDayTab() {
		track("day tab");
	}

	@Override
	public void showWeekTab() {
		track("week tab");
	}

	@Override
	public void showMonthTab() {
		track("month tab");
	}

	@Override
	public void hideTabs() {
		track("tabs hidden");
	}

	@Override
	public void showLoading() {
		track("loading");
	}

	@Override
	public void showRetry() {
		track("retry shown");
	}

	@Override
	public void showEmptyTickets() {
		track("no tickets");
	}

	@Override
	public void resetSelection() {
		track("selection reset");
	}

	@Override
	public void showTicketDialog(Context context) {
		// This is the only call that needs a Context, and the only one that sends nothing through
		// Analytics.trackEvent; the EventTracker receives the screen's context with the event
		// name.
		eventTracker.engageEvent(context, "tickets");
	}

	@Override
	public void refreshTickets() {
		track("refresh");
	}

	@Override
	public void openSearch() {
		track("search opened");
	}

	@Override
	public void openCalendar() {
		track("calendar opened");
	}

	@Override
	public void enableButtons() {
		track("buttons enabled");
	}

	@Override
	public void disableButtons() {
		track("buttons disabled");
	}

	@Override
	public void showOutwardTickets() {
		track("outward tickets");
	}

	@Override
	public void hideProgress() {
		// The end of a load is reported under the label "loaded", not as a hidden progress view.
		track("loaded");
	}

	@Override
	public void showReturnTickets() {
		track("return tickets");
	}

	@Override
	public void showTravelClass() {
		track("travel class");
	}

	@Override
	public void showPassengers() {
		track("passengers");
	}

	/** A backend-described event: "category - action - label". */
	@Override
	public void trackAnalytics(BackendAnalytics analytics) {
		// The three parts are joined exactly as the backend gives them. Java string concatenation
		// turns a null part into the text "null" in the event name.
		Analytics.trackEvent(analytics.getEventCategory() + " - " + analytics.getEventAction()
				+ " - " + analytics.getEventLabel());
	}

	@Override
	public void clearTickets() {
		track("tickets cleared");
	}

	@Override
	public void showFares() {
		track("fares");
	}

	@Override
	public void showServices() {
		track("services");
	}

	@Override
	public void showDates() {
		track("dates");
	}

	@Override
	public void showSummary() {
		track("summary");
	}
}
