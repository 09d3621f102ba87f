/*
 * Injects the order confirmation fragment with the component's AuthDao, fresh config and intent
 * helpers, a presenter, and the SelvoDorController that the module provides. The ticket backend
 * API comes from a provider passed in by the caller rather than from AppComponent2.
 */
package app.di3;

import javax.inject.Provider;

import app.orderconfirmation.OrderConfirmationFragment;
import app.orderconfirmation.OrderConfirmationPresenter;
import app.orderconfirmation.PurchaseAnalytics;
import app.orderconfirmation.di.OrderConfirmationModule;

/**
 * The order confirmation screen's subcomponent, in the form Dagger generates, over AppComponent2's
 * bindings. AppComponent's accessor
 * {@code app.orderconfirmation.di.OrderConfirmationComponent plus(app.orderconfirmation.di.OrderConfirmationModule module)}
 * returns new OrderConfirmationComponentImpl(this, module, ticketBackendApiProvider).
 */
final class OrderConfirmationComponentImpl implements app.orderconfirmation.di.OrderConfirmationComponent {
    private final AppComponent2 component;
    private final OrderConfirmationModule module;
    private final Provider<app.api.transport.TicketBackendApi> ticketBackendApiProvider;

    OrderConfirmationComponentImpl(AppComponent2 component, OrderConfirmationModule module,
            Provider<app.api.transport.TicketBackendApi> ticketBackendApiProvider) {
        this.component = component;
        this.module = module;
        this.ticketBackendApiProvider = ticketBackendApiProvider;
    }

    @Override
    public void inject(OrderConfirmationFragment fragment) {
        fragment.setAuthDao(component.authDaoProvider.get());
        fragment.setConfigManager(new config.ConfigManager());
        fragment.setIntentUtils(new util.IntentUtils());
        // A new presenter is made for each injection. The backend API is fetched once here, and
        // the presenter gets its own scheduler, resources over the app context, and
        // PurchaseAnalytics.
        fragment.setPresenter(new OrderConfirmationPresenter(
                ticketBackendApiProvider.get(),
                new mt.SchedulerProvider(),
                new providers.ResourceProvider(component.contextProvider.get()),
                new PurchaseAnalytics()));
        // Delegates to the module, so what the fragment gets depends on the module given to the
        // constructor.
        fragment.setSelvoDorController(module.provideSelvoDorController());
    }
}
