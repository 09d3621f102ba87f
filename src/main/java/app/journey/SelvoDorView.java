/*
 * Display contract that the presenter reports to once it is attached through attachView. It shows
 * titles, messages, dialogs, the ticket list or an empty state, the selection, a summary, and
 * ticket and fare details. It also toggles the search, refresh and button states and navigates
 * back. Error reporting comes from ErrorHandler.
 */
package app.journey;

import app.attrs.ErrorHandler;

import com.selridex.app.model.selvodor.SelvoDor;
import com.selridex.app.model.selvodor.TicketService;

import java.util.List;

import selectservice.DeliveryOption;

public interface SelvoDorView extends ErrorHandler {

  void setSearchEnabled(boolean enable);

  void hideKeyboard();

  void showTitle(String title);

  void showDialog();

  void showTicketList(List<TicketService> ticketList, String selectedTicketFare,
      SelvoDor selection, boolean expanded);

  void showNoTickets();

  void showSelection(SelvoDor selection);

  void showSummary();

  void showMessage(String message);

  void showTicketDetails(TicketService ticket);

  void showFareDetails(TicketService ticket, DeliveryOption deliveryOption);

  void setRefreshing(boolean refreshing);

  void setButtonEnabled(boolean enabled);

  void navigateBack();
}
