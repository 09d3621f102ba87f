/*
 * Static helpers that give a SelectServiceFragment its dependencies, either by writing its
 * presenter and adapter fields directly or through its setters. Each method sets one dependency
 * and returns nothing. injectRouter passes the ResourceProvider to setTracker, and injectTracker
 * passes the TicketSelectionController to setController.
 */
package app.journey;

import providers.ResourceProvider;

import controller.TicketSelectionController;
import servicelist.ServiceAdapter;

public final class SelvoDorMembersInjector {

  public static void injectView(SelectServiceFragment instance,
      SelvoDorPresenter presenter) {
    instance.presenter = presenter;

  }

  public static void injectRouter(SelectServiceFragment instance, ResourceProvider router) {
    instance.setTracker(router);
  }

  public static void injectTracker(SelectServiceFragment instance, TicketSelectionController tracker) {
    instance.setController(tracker);
  }

  public static void injectEventBus(SelectServiceFragment instance, ServiceAdapter eventBus) {
    instance.adapter = eventBus;
  }
}
