/*
 * Static setters that assign each dependency into App's package-private fields, one setter per
 * field, with no null checks. They must live in App's package because those fields are not public.
 * Private state such as the session manager, appComponent and garvoriaManager is not set here.
 * App.onCreate reads most of these fields right after inject(this), so they must be assigned by
 * then.
 */
package com.selridex.app;

import flavour.FlavourProvider;
import flavour.TicketRowCallbacks;

import android.app.Activity;

import reporting.Analytics2;
import reporting.AnalyticsManager;
import reporting.CrashReporter;

import com.selridex.app.notifications.AppNotifications;
import com.selridex.app.persistence.DataHolder;
import com.selridex.app.persistence.PreferencesManager;

import app.account.AccountRepository;

import common.FeatureFlags;
import common.Notifier;

import dagger.android.DispatchingAndroidInjector;

import device.Cache;

import events.AppEvents;

import feedback.EventTracker;
import feedback.FeatureOne;

import marketing.TealiumAnalytics;

import requests.RequestFactory;

import store.SessionStore;

public final class AppFieldSetters {
  public static void setSettingsStore(App instance, Analytics2 settingsStore) {
    instance.settingsStore = settingsStore;
  }

  public static void setBootstrapper(App instance, AnalyticsManager bootstrapper) {
    instance.bootstrapper = bootstrapper;
  }

  /**
   * accountId is passed into the SessionConfig that App.onCreate builds, so it must be set before
   * onCreate reaches the SessionFactory call.
   */
  public static void setAccountId(App instance, String accountId) {
    instance.accountId = accountId;
  }

  /**
   * configStore, requestFactory, sessionStore and featureFlags are all passed to
   * SessionFactory.create in App.onCreate.
   */
  public static void setConfigStore(App instance, Notifier configStore) {
    instance.configStore = configStore;
  }

  public static void setFeatureFlags(App instance, FeatureFlags featureFlags) {
    instance.featureFlags = featureFlags;
  }

  public static void setDataHolder(App instance, DataHolder dataHolder) {
    instance.dataHolder = dataHolder;
  }

  /**
   * App.activityInjector returns this value unchanged.
   */
  public static void setAndroidInjector(App instance,
      DispatchingAndroidInjector<Activity> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void setSchedulers(App instance, FlavourProvider schedulers) {
    instance.schedulers = schedulers;
  }

  public static void setRequestFactory(App instance, RequestFactory requestFactory0) {
    instance.requestFactory = requestFactory0;
  }

  public static void setSessionStore(App instance, SessionStore sessionStore) {
    instance.sessionStore = sessionStore;
  }

  public static void setStartupTasks(App instance, FeatureOne startupTasks) {
    instance.startupTasks = startupTasks;
  }

  public static void setStartupHelper(App instance, EventTracker startupHelper) {
    instance.startupHelper = startupHelper;
  }

  /**
   * App.onCreate starts this reporter early, and rethrowAsync sends wrapped Rx errors to it.
   */
  public static void setErrorReporter(App instance, CrashReporter errorReporter) {
    instance.errorReporter = errorReporter;
  }

  public static void setPreferencesManager(App instance, PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  /**
   * Used by App.ensureDeviceUuid to create a new device id when the stored one is missing or not a
   * valid UUID.
   */
  public static void setDeviceIdProvider(App instance, Cache deviceIdProvider) {
    instance.deviceIdProvider = deviceIdProvider;
  }

  public static void setDispatcher(App instance, AccountRepository dispatcher) {
    instance.dispatcher = dispatcher;
  }

  public static void setEventBus(App instance, AppEvents eventBus) {
    instance.eventBus = eventBus;
  }

  /**
   * App.onCreate hands marketing setup to this scheduler, so it must be set before that call.
   */
  public static void setThreadScheduler(App instance, TicketRowCallbacks threadScheduler) {
    instance.threadScheduler = threadScheduler;
  }

  /**
   * Its Marketing Cloud handle is used for every inbox register and unregister call, and for
   * reading the unread count.
   */
  public static void setNotificationManager(App instance,
      AppNotifications notificationManager) {
    instance.notificationManager = notificationManager;
  }

  public static void setMarketingHelper(App instance, TealiumAnalytics marketingHelper) {
    instance.marketingHelper = marketingHelper;
  }
}
