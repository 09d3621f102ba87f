/*
 * Static setters that each write one package-private field of DashboardFragment. A value passed
 * here replaces whatever the field held, and nothing is null-checked.
 */
package app.plan.dashboard;

import app.navigation.AppRouter;

import com.selridex.app.persistence.PreferencesManager;
import com.selridex.app.persistence.SecureStorageManager;

import analytics.DashboardAnalytics;
import config.ConfigManager2;
import departures.DeparturesController;
import location.LocationProvider;
import journeyplanner.JourneyPlanner;
import permission.PermissionHelper;
import presenters.DashboardPresenter;
import storage.SavedDataStore;

public final class DashboardFragmentInjector {
  public static void injectRouter(DashboardFragment instance, AppRouter router) {
    instance.router = router;
  }

  public static void injectSavedDataStore(DashboardFragment instance,
      SavedDataStore savedDataStore) {
    instance.savedDataStore = savedDataStore;
  }

  /**
   * Its journey-map flag decides whether the fragment keeps location updates after the first fix.
   */
  public static void injectFeatureConfig(DashboardFragment instance, ConfigManager2 featureConfig) {
    instance.featureConfig = featureConfig;
  }

  public static void injectAnalytics(DashboardFragment instance, DashboardAnalytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * Used to start and stop fixes in onResume, onPause and onLocationChanged.
   */
  public static void injectLocationProvider(DashboardFragment instance,
      LocationProvider locationProvider) {
    instance.locationProvider = locationProvider;
  }

  public static void injectDeparturesController(DashboardFragment instance,
      DeparturesController departuresController) {
    instance.departuresController = departuresController;
  }

  /**
   * The fragment calls register on this helper right after injection, so it must be set by then.
   */
  public static void injectPermissionHelper(DashboardFragment instance,
      PermissionHelper permissionHelper) {
    instance.permissionHelper = permissionHelper;
  }

  public static void injectJourneyPlanner(DashboardFragment instance,
      JourneyPlanner journeyPlanner) {
    instance.journeyPlanner = journeyPlanner;
  }

  /**
   * Read in ensureDefaultSavedPlace, loadElbeLio, onResume and onPause, so it must be set before
   * the view is created.
   */
  public static void injectPreferences(DashboardFragment instance, PreferencesManager preferences) {
    instance.preferences = preferences;
  }

  /**
   * The fragment dereferences the presenter from onViewCreated onward and in onDestroyView.
   */
  public static void injectDashboardPresenter(DashboardFragment instance,
      DashboardPresenter dashboardPresenter) {
    instance.dashboardPresenter = dashboardPresenter;
  }

  public static void injectSecureStorage(DashboardFragment instance,
      SecureStorageManager secureStorage) {
    instance.secureStorage = secureStorage;
  }
}
