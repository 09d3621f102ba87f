/*
 * Injects the review-your-order fragment, mixing direct setters on the fragment with static
 * injector calls. Providers held by this class and by the app component are passed unresolved to
 * the presenter factory, so the presenter pulls each dependency when it needs it. Config managers,
 * intent utilities and the order builder's parts are created new here rather than shared.
 */
package app.di3;

import javax.inject.Provider;

import app.reviewyourorder.ReviewYourOrderFragmentInjector;
import app.reviewyourorder.ReviewYourOrderPresenterFactory;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.ReviewYourOrderFragment;

/**
 * The review-your-order screen's subcomponent, in the form Dagger generates, over AppComponent2's
 * bindings, through the first commit's ReviewYourOrderPresenterFactory and
 * ReviewYourOrderFragmentInjector. AppComponent's accessor
 * {@code di.ReviewYourOrderComponent plus(di.ReviewYourOrderModule module)} returns
 * new ReviewYourOrderComponentImpl(this, module, ticketBackendApiProvider, ticketTabsViewProvider,
 * paymentPresenterProvider, navigatorProvider).
 */
final class ReviewYourOrderComponentImpl implements di.ReviewYourOrderComponent {
    private final AppComponent2 component;
    private final di.ReviewYourOrderModule module;
    /**
     * These four providers come from the caller rather than from the component, so the presenter
     * factory receives whatever bindings the accessor passed in.
     */
    private final Provider<app.api.transport.TicketBackendApi> ticketBackendApiProvider;
    private final Provider<ticket.tabs.TicketTabsView> ticketTabsViewProvider;
    private final Provider<app.payment.basket.PaymentPresenter> paymentPresenterProvider;
    private final Provider<app.common.navigation.Navigator> navigatorProvider;

    ReviewYourOrderComponentImpl(AppComponent2 component, di.ReviewYourOrderModule module,
            Provider<app.api.transport.TicketBackendApi> ticketBackendApiProvider,
            Provider<ticket.tabs.TicketTabsView> ticketTabsViewProvider,
            Provider<app.payment.basket.PaymentPresenter> paymentPresenterProvider,
            Provider<app.common.navigation.Navigator> navigatorProvider) {
        this.component = component;
        this.module = module;
        this.ticketBackendApiProvider = ticketBackendApiProvider;
        this.ticketTabsViewProvider = ticketTabsViewProvider;
        this.paymentPresenterProvider = paymentPresenterProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public void inject(ReviewYourOrderFragment fragment) {
        // The auth DAO is resolved here for the setter, while the presenter receives its provider;
        // the two hold the same object only if that provider returns one.
        fragment.setAuthDao(component.authDaoProvider.get());
        fragment.setConfigManager(new config.ConfigManager());
        fragment.setIntentUtils(new util.IntentUtils());
        ReviewYourOrderFragmentInjector.setPreferencesManager(fragment, component.preferencesManagerProvider.get());
        ReviewYourOrderFragmentInjector.setParentListener(fragment, module.provideSelvoDorController());
        // A seat reservation analytics object is passed through setNavigator.
        ReviewYourOrderFragmentInjector.setNavigator(fragment, new app.reserveseats.analytics.SeatReservationAnalyticsImpl());
        // Built once and reused: both the resources supplier and each order builder below receive
        // this same instance.
        providers.ResourceProvider resources = new providers.ResourceProvider(component.contextProvider.get());
        // Arguments must follow the factory's parameter order; the order-builder supplier makes a
        // new builder, with its own callbacks and config manager, on every call.
        ReviewYourOrderFragmentInjector.setPresenter(fragment, ReviewYourOrderPresenterFactory.createPresenter(
                ticketBackendApiProvider,
                mt.SchedulerProvider::new,
                ticketTabsViewProvider,
                paymentPresenterProvider,
                component.authDaoProvider,
                component.preferencesManagerProvider,
                component.contextProvider,
                component.flavourProvider,
                () -> resources,
                () -> new app.tickets.basket.ReviewOrderBuilder(
                        resources,
                        new config.TicketRowCallbacks(component.contextProvider.get()),
                        component.flavourProvider.get(),
                        new config.ConfigManager()),
                component.crashReporterProvider,
                navigatorProvider));
    }
}
