package app.di3;

import javax.inject.Provider;

/**
 * The saved payment cards screen's subcomponent, in the form Dagger generates. AppComponent's
 * accessor {@code app.paymentcards.PaymentCardsComponent plus(app.paymentcards.PaymentCardsModule module)}
 * returns new PaymentCardsComponentImpl(this, module, paymentCardsPresenterProvider), where the
 * provider makes a paymentcards.PaymentCardsPresenter (its PaymentRepository needs the network
 * layer).
 */
final class PaymentCardsComponentImpl implements app.paymentcards.PaymentCardsComponent {
    private final AppComponent2 component;
    private final app.paymentcards.PaymentCardsModule module;

    /** presenterProvider is not used: the screen's presenter is made here, through the module. */
    PaymentCardsComponentImpl(AppComponent2 component, app.paymentcards.PaymentCardsModule module,
            Provider<paymentcards.BasePaymentCardsPresenter> presenterProvider) {
        this.component = component;
        this.module = module;
    }

    /**
     * Through the first commit's AppModule_* factories: the presenter (paying through the basket's
     * PaymentPresenter, tracking through the module's tracker), the adapter and the host.
     */
    @Override
    public void inject(paymentcards.PaymentCardsFragment fragment) {
        Provider<paymentcards.PaymentCardsPresenter> presenter = () -> new paymentcards.PaymentCardsPresenter(
                new mt.SchedulerProvider(),
                app.paymentcards.AppModule_ProvideStoreFactory.create(module, paymentcardstracking.AnalyticsProvider::new).get(),
                component.preferencesManagerProvider.get(),
                component.paymentPresenterProvider.get(),
                new basket.BasketStore(),
                app.paymentcards.AppModule_ProvideContextFactory.create(module).get());
        fragment.setPresenter(app.paymentcards.AppModule_ProvideServiceFactory.create(module, presenter).get());
        fragment.setPaymentCardsAdapter(app.paymentcards.AppModule_ProvideFactory.create(module).get());
        fragment.setSelvoDorController(app.paymentcards.AppModule_ProvideRepositoryFactory.create(module).get());
        fragment.setMyAccountConfigProvider(new UrlConfig());
    }
}
