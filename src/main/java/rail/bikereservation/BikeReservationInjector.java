package rail.bikereservation;

import providers.FlavourProvider;

import com.selridex.app.persistence.PreferencesManager;
import com.selridex.main.tabs.tickets.rail.screens.bikereservation.controller.BikeReservationActivity;

import app.reserveseats.ReserveSeatsContract;
import bikeanalytics.BikeReservationAnalytics;
import bikepresentation.BikeReservationPresentation;

/**
 * Writes dependencies straight into the activity's fields with no null check. Each method sets one
 * field, matched by parameter type: injectAnalytics, for instance, sets networkManager.
 */
public final class BikeReservationInjector {

  public static void injectTicketPresenter(BikeReservationActivity bikeReservationActivity, BikeReservationAnalytics input) {
    bikeReservationActivity.analytics = input;
  }

  public static void injectSaveHelper(BikeReservationActivity bikeReservationActivity, FlavourProvider input) {
    bikeReservationActivity.flavourProvider = input;
  }

  public static void injectAnalytics(BikeReservationActivity bikeReservationActivity, ReserveSeatsContract input) {
    bikeReservationActivity.networkManager = input;
  }

  public static void injectPreferences(BikeReservationActivity bikeReservationActivity, PreferencesManager input) {
    bikeReservationActivity.preferencesManager = input;
  }

  public static void injectSeatHelper(BikeReservationActivity bikeReservationActivity, BikeReservationPresentation input) {
    bikeReservationActivity.presentation = input;
  }
}
