/*
 * Injects the purchase flow's fragments, each through its own static injector, with one of two
 * presenters. Both presenters are built fresh on every inject call from the same pair of
 * repository providers captured at construction, so no two fragments receive the same presenter
 * instance from this class. Eleven screens get the purchase presenter. The details, countries-list
 * and add-details screens get the renewal presenter instead.
 */
package app.di3;

import javax.inject.Provider;

/**
 * The railcard purchase subcomponent (di.ActivityInjector), in the form Dagger generates.
 * AppComponent's accessor purchaseComponent() returns new PurchaseComponentImpl(this). The two
 * repositories are AccountSession (app.account.AccountRepositoryFactory) and
 * app.account2.AccountRepositoryImpl, from AppComponent2.
 */
final class PurchaseComponentImpl implements di.PurchaseComponent {
    /**
     * Despite the field names, this provider supplies the account session and the next one
     * supplies the account repository implementation; each presenter receives them in that order.
     */
    private final Provider<app.account.AccountRepository> accountRepositoryProvider;
    private final Provider<app.account2.AccountRepositoryImpl> ticketRepositoryProvider;

    PurchaseComponentImpl(AppComponent2 component) {
        // Obtained through a static helper on the account component class, so purchase and account
        // screens get the session provider the same way.
        this.accountRepositoryProvider = MyAccountComponentImpl.accountSessionProvider(component);
        this.ticketRepositoryProvider = component.accountRepositoryImplProvider;
    }

    /**
     * Called once per inject, so each fragment gets its own presenter built over the shared
     * repositories.
     */
    private app.purchase.CardRenewalPresenter cardRenewalPresenter() {
        return new app.purchase.CardRenewalPresenter(
                accountRepositoryProvider.get(), ticketRepositoryProvider.get());
    }

    private app.purchase.PurchaseGarvoriaPresenter purchaseGarvoriaPresenter() {
        return new app.purchase.PurchaseGarvoriaPresenter(
                accountRepositoryProvider.get(), ticketRepositoryProvider.get());
    }

    @Override
    public void inject(app.purchase.ChooseGarvoriaFragment fragment) {
        // The inject methods differ only in which static injector and method receive the
        // presenter; that choice decides which fragment field gets set.
        app.purchase.ChooseGarvoriaFragmentInjector.injectPresenter(fragment, purchaseGarvoriaPresenter());
    }

    @Override
    public void inject(app.purchase.GarvoriaChooseForFragment fragment) {
        app.purchase.CallbackInjector.injectCallback(fragment, purchaseGarvoriaPresenter());
    }

    @Override
    public void inject(app.purchase.GarvoriaDetailsFragment4 fragment) {
        app.purchase.ScreenViewInjector.injectView(fragment, purchaseGarvoriaPresenter());
    }

    @Override
    public void inject(app.purchase.TermsAndConditionsFragment fragment) {
        app.purchase.TermsAndConditionsFragmentInjector.injectViewState(fragment, purchaseGarvoriaPresenter());
    }

    @Override
    public void inject(app.purchase.GarvoriaDetailsFragment fragment) {
        // One of the three screens backed by the renewal presenter rather than the purchase
        // presenter.
        app.purchase.ScreenStateInjector.injectState(fragment, cardRenewalPresenter());
    }

    @Override
    public void inject(app.purchase.ResidencyProofFragment fragment) {
        app.purchase.ViewModelInjector.injectViewModel(fragment, purchaseGarvoriaPresenter());
    }

    @Override
    public void inject(app.purchase.CountriesListFragment fragment) {
        app.purchase.ServiceInjector.injectService(fragment, cardRenewalPresenter());
    }

    @Override
    public void inject(app.purchase.AddGarvoriaDetailsFragment fragment) {
        app.purchase.RouterInjector.injectRouter(fragment, cardRenewalPresenter());
    }

    @Override
    public void inject(app.purchase.PassportFragment fragment) {
        app.purchase.DataInjector.injectData(fragment, purchaseGarvoriaPresenter());
    }

    @Override
    public void inject(app.purchase.DrivingLicenceFragment fragment) {
        app.purchase.ListenerInjector.injectListener(fragment, purchaseGarvoriaPresenter());
    }

    @Override
    public void inject(app.purchase.EeaCodeFragment fragment) {
        app.purchase.ModelInjector.injectModel(fragment, purchaseGarvoriaPresenter());
    }

    @Override
    public void inject(app.purchase.GarvoriaDetailsFragment2 fragment) {
        app.purchase.HelperInjector.injectHelper(fragment, purchaseGarvoriaPresenter());
    }

    @Override
    public void inject(app.purchase.ExistingGarvoriaFragment fragment) {
        app.purchase.ControllerInjector.injectController(fragment, purchaseGarvoriaPresenter());
    }

    @Override
    public void inject(app.purchase.AddPurchaseDetailsFragment fragment) {
        app.purchase.AddPurchaseDetailsFragmentInjector.injectPresenter(fragment, purchaseGarvoriaPresenter());
    }
}
