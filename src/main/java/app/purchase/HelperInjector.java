/*
 * Stores a PurchaseGarvoriaPresenter in the presenter field of a GarvoriaDetailsFragment2.
 */
package app.purchase;

public final class HelperInjector {

    public static void injectHelper(GarvoriaDetailsFragment2 target, PurchaseGarvoriaPresenter helper) {
        target.presenter = helper;
    }
}
