package app.journey;

import base.BaseView;

import com.selridex.app.model.selvodor.SelvoDor;
import com.selridex.app.model.selvodor.TicketService;

import java.util.List;

import selectservice.SelectServiceArgs;

/**
 * Extends BaseView typed to SelvoDorView, so this presenter drives that view's calls.
 */
public interface SelvoDorPresenter extends BaseView<SelvoDorView> {

  /**
   * Takes the list, the current selection and one service to expand, plus an isRefreshed flag.
   */
  void updateTickets(List<TicketService> tickets, SelvoDor selection,
      TicketService expandService, boolean isRefreshed);

  void showSolvaTix(List<TicketService> tickets, SelvoDor selection,
      TicketService expandService);

  void showErrorMessage(String message);

  void onDataChanged();

  void onPause();

  void onResume();

  void clearTickets();

  void setTicketFilter(SelectServiceArgs args);

  SelectServiceArgs getTicketFilter();

  SelectServiceArgs getSearchCriteria();

  void clearSelection();

  void refreshTickets();

  boolean hasPendingChanges();

  void showDatePicker();

  void selectTicket(TicketService ticket);

  boolean isSelectionValid();

  boolean isAnyTicketSelected();

  void showProgress();

  void hideProgress();

  /**
   * The fare arrives as a plain string together with the service it belongs to.
   */
  void selectTicketFare(TicketService ticketService, String ticketFare);

  /** The screen the presenter reports to from now on. */
  void attachView(SelvoDorView view);

  /** Drops the selection and the filter changes not yet applied. */
  void reset();

  /** The screen is going away: stop pending work and forget the view. */
  void onDestroy();
}
