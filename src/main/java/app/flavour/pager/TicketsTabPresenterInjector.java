/*
 * Sets the presenter's package-private session field after the presenter has been constructed.
 */
package app.flavour.pager;

import flavour.FlavourProvider;

public final class TicketsTabPresenterInjector {
  public static void injectSession(TicketsTabPresenter instance, FlavourProvider session) {
    instance.session = session;
  }
}
