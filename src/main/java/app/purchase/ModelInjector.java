/*
 * Stores a PurchaseGarvoriaPresenter in the presenter field of an EeaCodeFragment.
 */
package app.purchase;

public final class ModelInjector {

    public static void injectModel(EeaCodeFragment target, PurchaseGarvoriaPresenter model) {
        target.presenter = model;
    }
}
