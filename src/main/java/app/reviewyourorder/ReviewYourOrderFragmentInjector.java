/*
 * Static setters that write each dependency straight into one field of a ReviewYourOrderFragment.
 * No checks are made, so a null is stored as given and each call overwrites the earlier value. The
 * fragment lives in another package, so the fields written here have to be public.
 */
package app.reviewyourorder;

import app.seatreservation.SeatReservationAnalytics;

import com.selridex.app.persistence.PreferencesManager;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.ReviewYourOrderFragment;

import selvodor.SelvoDorController;

public final class ReviewYourOrderFragmentInjector {
  public static void setNavigator(ReviewYourOrderFragment instance, SeatReservationAnalytics
          navigator) {
    instance.mSeatReservationAnalytics = navigator;
  }

  public static void setPreferencesManager(ReviewYourOrderFragment instance,
      PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void setPresenter(ReviewYourOrderFragment instance,
      ReviewYourOrderView presenter) {
    instance.presenter = presenter;
  }

  public static void setParentListener(ReviewYourOrderFragment instance,
      SelvoDorController parentListener) {
    instance.selvoDorController = parentListener;
  }
}
