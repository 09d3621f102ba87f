/*
 * Stores a CardRenewalPresenter in the presenter field of a GarvoriaDetailsFragment.
 */
package app.purchase;

public final class ScreenStateInjector {

  public static void injectState(GarvoriaDetailsFragment target, CardRenewalPresenter state) {
    target.presenter = state;
  }
}
