/*
 * Sets the given PurchaseGarvoriaPresenter directly into the viewModel field of an
 * AddPurchaseDetailsFragment.
 */
package app.purchase;

public final class AddPurchaseDetailsFragmentInjector {

    public static void injectPresenter(AddPurchaseDetailsFragment target, PurchaseGarvoriaPresenter presenter) {
        target.viewModel = presenter;
    }
}
