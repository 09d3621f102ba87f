/*
 * Stores a PurchaseGarvoriaPresenter in the presenter field of a TermsAndConditionsFragment.
 */
package app.purchase;

public final class TermsAndConditionsFragmentInjector {

  public static void injectViewState(TermsAndConditionsFragment target, PurchaseGarvoriaPresenter state) {
    target.presenter = state;
  }
}
