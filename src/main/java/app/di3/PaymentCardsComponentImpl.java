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
    private final app.paymentcards.PaymentCardsModule module;
    private final Provider<paymentcards.BasePaymentCardsPresenter> presenterProvider;

    PaymentCardsComponentImpl(AppComponent2 component, app.paymentcards.PaymentCardsModule module,
            Provider<paymentcards.BasePaymentCardsPresenter> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void inject(paymentcards.PaymentCardsFragment fragment) {
        fragment.setPresenter(presenterProvider.get());
        fragment.setPaymentCardsAdapter(new on.PaymentCardsAdapter());
        fragment.setSelvoDorController(module.provideSelvoDorController());
        fragment.setMyAccountConfigProvider(new UrlConfig());
    }
}
