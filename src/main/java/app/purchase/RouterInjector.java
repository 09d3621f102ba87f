/*
 * Stores a CardRenewalPresenter in the presenter field of an AddGarvoriaDetailsFragment.
 */
package app.purchase;

public final class RouterInjector {

    public static void injectRouter(AddGarvoriaDetailsFragment target, CardRenewalPresenter router) {
        target.presenter = router;
    }
}
