/*
 * Static setters that fill SettingsFragment's five injected fields by direct package-private
 * access. Each assigns one field with no checks. Fragment methods that read a field need its
 * setter to have run first. injectTracker writes analyticsTracker, and injectPreferences writes
 * preferencesManager.
 */
package app.settings;

import flavour.FlavourProvider;

import com.selridex.app.persistence.PreferencesManager;

import settingsnavigation.SettingsNavigator;
import settingspresentation.SettingsPresenter;
import settingstracking.SettingsAnalytics;

public final class SettingsFragment_MembersInjector {

  public static void injectNavigator(SettingsFragment instance, SettingsNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectTracker(SettingsFragment instance, SettingsAnalytics tracker) {
    instance.analyticsTracker = tracker;
  }

  public static void injectRegionService(SettingsFragment instance,
      FlavourProvider regionService) {
    instance.regionService = regionService;
  }

  public static void injectPreferences(SettingsFragment instance,
      PreferencesManager preferences) {
    instance.preferencesManager = preferences;
  }

  public static void injectPresenter(SettingsFragment instance, SettingsPresenter presenter) {
    instance.settingsPresenter = presenter;
  }
}
