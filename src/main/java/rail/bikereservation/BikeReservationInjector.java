/*
 * Static member-injection helpers, each writing one field of BikeReservationActivity. For example,
 * injectTicketPresenter stores the BikeReservationAnalytics in mBikeReservationAnalytics, and
 * injectAnalytics stores the ReserveSeatsContract in mNetworkManager.
 */
package rail.bikereservation;

import flavour.FlavourProvider;

import com.selridex.app.persistence.PreferencesManager;
import com.selridex.main.tabs.tickets.rail.screens.bikereservation.controller.BikeReservationActivity;

import app.reserveseats.ReserveSeatsContract;
import bikeservice.BikeReservationAnalytics;
import bikepresentation.BikeReservationPresentation;

public final class BikeReservationInjector {

  /**
   * Fields are written without null checks, so a null input replaces the current value.
   */
  public static void injectTicketPresenter(BikeReservationActivity bikeReservationActivity, BikeReservationAnalytics input) {
    bikeReservationActivity.mBikeReservationAnalytics = input;
  }

  public static void injectSaveHelper(BikeReservationActivity bikeReservationActivity, FlavourProvider input) {
    bikeReservationActivity.mFlavourProvider = input;
  }

  public static void injectAnalytics(BikeReservationActivity bikeReservationActivity, ReserveSeatsContract input) {
    bikeReservationActivity.mNetworkManager = input;
  }

  public static void injectPreferences(BikeReservationActivity bikeReservationActivity, PreferencesManager input) {
    bikeReservationActivity.mPreferencesManager = input;
  }

  public static void injectSeatHelper(BikeReservationActivity bikeReservationActivity, BikeReservationPresentation input) {
    bikeReservationActivity.mPresentation = input;
  }
}
