/*
 * Stores a PurchaseGarvoriaPresenter in the viewModel field of an ExistingGarvoriaFragment.
 */
package app.purchase;

public final class ControllerInjector {

    public static void injectController(ExistingGarvoriaFragment target, PurchaseGarvoriaPresenter model) {
        target.viewModel = model;
    }
}
