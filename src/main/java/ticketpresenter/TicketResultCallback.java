/*
 * Receives journey-search outcomes: a successful result, a failed response, or an error whose
 * message may be null.
 */
package ticketpresenter;

import com.selridex.main.tabs.tickets.rail.selvodor.net.model.SelvoDorResult;
import com.selridex.net.models.BaseRefreshResponse;

public interface TicketResultCallback {
  void onSelectionSuccess(SelvoDorResult result);

  void showError(String message);

  void onRefreshFailed(BaseRefreshResponse result);
}
