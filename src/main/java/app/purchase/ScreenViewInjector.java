/*
 * Stores a PurchaseGarvoriaPresenter in the presenter field of a GarvoriaDetailsFragment4.
 */
package app.purchase;

public final class ScreenViewInjector {

  public static void injectView(GarvoriaDetailsFragment4 target, PurchaseGarvoriaPresenter view) {
    target.presenter = view;
  }
}
