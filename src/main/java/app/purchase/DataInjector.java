/*
 * Stores a PurchaseGarvoriaPresenter in the presenter field of a PassportFragment.
 */
package app.purchase;

public final class DataInjector {

    public static void injectData(PassportFragment target, PurchaseGarvoriaPresenter data) {
        target.presenter = data;
    }
}
