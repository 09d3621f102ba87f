/*
 * Stores a PurchaseGarvoriaPresenter in the presenter field of a ResidencyProofFragment.
 */
package app.purchase;

public final class ViewModelInjector {

    public static void injectViewModel(ResidencyProofFragment target, PurchaseGarvoriaPresenter viewModel) {
        target.presenter = viewModel;
    }
}
