/*
 * Stores a CardRenewalPresenter in the presenter field of a CountriesListFragment.
 */
package app.purchase;

public final class ServiceInjector {

    public static void injectService(CountriesListFragment target, CardRenewalPresenter presenter) {
        target.presenter = presenter;
    }
}
