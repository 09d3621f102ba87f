/*
 * View contract for the tickets tab screen. It covers tab visibility, the loading, retry and empty
 * states, enabling and disabling buttons, opening search or the calendar, the journey detail
 * sections, a ticket dialog that needs a Context, and forwarding BackendAnalytics.
 */
package ticket.tabs;

import android.content.Context;

import base.BaseView;

import com.selridex.app.model.analytics.BackendAnalytics;

public interface TicketTabsView extends BaseView {
	void showDayTab();

	void showWeekTab();

	void showMonthTab();

	void hideTabs();

	void showLoading();

	void showRetry();

	void showEmptyTickets();

	void resetSelection();

	void showTicketDialog(Context context);

	void refreshTickets();

	void openSearch();

	void openCalendar();

	void enableButtons();

	void disableButtons();

	void showOutwardTickets();

	void hideProgress();

	void showReturnTickets();

	void showTravelClass();

	void showPassengers();

	void trackAnalytics(BackendAnalytics analytics);

	void clearTickets();

	void showFares();

	void showServices();

	void showDates();

	void showSummary();
}
