/*
 * Stores a PurchaseGarvoriaPresenter in the viewModel field of a DrivingLicenceFragment.
 */
package app.purchase;

public final class ListenerInjector {

    public static void injectListener(DrivingLicenceFragment target, PurchaseGarvoriaPresenter model) {
        target.viewModel = model;
    }
}
