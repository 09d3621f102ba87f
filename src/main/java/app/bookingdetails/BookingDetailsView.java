package app.bookingdetails;

import core.MvpView;

public interface BookingDetailsView extends MvpView {
  void showLoading();
  void showError();
  void showContent();
  void navigateBack();
  void refresh();
}
