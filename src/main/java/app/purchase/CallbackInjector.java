/*
 * Stores a PurchaseGarvoriaPresenter in the presenter field of a GarvoriaChooseForFragment.
 */
package app.purchase;

public final class CallbackInjector {

    public static void injectCallback(GarvoriaChooseForFragment target, PurchaseGarvoriaPresenter callback) {
        target.presenter = callback;
    }
}
