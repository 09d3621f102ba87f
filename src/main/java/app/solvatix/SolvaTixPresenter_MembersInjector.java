/*
 * Assigns the injected FlavourProvider directly to the presenter's session field after
 * construction.
 */
package app.solvatix;

import flavour.FlavourProvider;

public final class SolvaTixPresenter_MembersInjector {
  public static void injectSession(SolvaTixPresenter instance, FlavourProvider session) {
    instance.session = session;
  }
}
