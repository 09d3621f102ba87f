/*
 * Static helper that assigns a RegistrationView to the activity's presenter field without a null
 * check.
 */
package rail.ordersmartcard;

import com.selridex.main.tabs.tickets.rail.screens.ordersmartcard.mvp.OrderSmartcardActivity;

public final class OrderSmartcardInjector {

  public static void injectSmartcardPresenter(OrderSmartcardActivity orderSmartcardActivity, RegistrationView input) {
    orderSmartcardActivity.presenter = input;
  }
}
