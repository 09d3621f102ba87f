/*
 * Screen contract: loading, error and content states, back navigation and refresh.
 */
package app.bookingdetails;

import mvp.MvpView;

public interface BookingDetailsView extends MvpView {
  void showLoading();
  void showError();
  void showContent();
  void navigateBack();
  void refresh();
}
