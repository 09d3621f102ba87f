/*
 * Assigns the four injected fields of BottomBarHostBaseActivity directly, so the tab presenter,
 * listener, tracker and flag provider can be supplied by hand.
 */
package com.selridex.main.controller;

import flavour.FlavourProvider;
import app.analytics2.NavigationEventListener;
import tablistener.TabListener;
import tabpresenter.TabPresenter;

public final class BottomBarHostInjector {

  public static void injectTabListener(BottomBarHostBaseActivity activity, TabListener tabListener) {
    activity.tabListener = tabListener;
  }

  public static void injectTabTracker(BottomBarHostBaseActivity activity, NavigationEventListener tabTracker) {
    activity.tabTracker = tabTracker;
  }

  /**
   * The provider is stored in the field named featureFlags, which the activity reads for its home
   * tab and plan-journey checks.
   */
  public static void injectFlavourProvider(BottomBarHostBaseActivity activity, FlavourProvider flavourProvider) {
    activity.featureFlags = flavourProvider;
  }

  public static void injectTabPresenter(BottomBarHostBaseActivity activity, TabPresenter presenter) {
    activity.tabPresenter = presenter;
  }
}
