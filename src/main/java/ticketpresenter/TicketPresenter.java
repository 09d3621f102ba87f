/*
 * Declares the presenter contract for ticket screens: service status checks, journey search,
 * ticket fetches in four flag variants, basket deletion, reservation, and loading of the customer
 * and unavailable dates. Extending Cancellable lets a caller stop whatever request is pending.
 */
package ticketpresenter;

import app.api.transport.Cancellable;

import com.selridex.app.model.selvodor.TicketRequest;
import com.selridex.app.model.selvodor.TicketService;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams;

import registration.RegistrationPresenter;

import selectservice.DeliveryOption;

public interface TicketPresenter extends Cancellable {
  void checkServiceStatus(TicketService service, DeliveryOption deliveryOptions);
  void searchJourneys(JourneyParams params, TicketResultCallback callback);
  void fetchTicketsOutbound(boolean outbound);
  void fetchTicketsReturn(boolean outbound);
  void fetchTicketsCached(boolean outbound);
  void deleteBasket(int numOfTickets);
  void submitTicketRequest(TicketRequest ticketRequest);
  void loadCustomer();
  void loadUnavailableDates(RegistrationPresenter presenter);
  void fetchTicketsOnline(boolean outbound);
}
