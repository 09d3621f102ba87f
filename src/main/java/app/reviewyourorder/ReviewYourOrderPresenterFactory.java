/*
 * Builds a new ReviewYourOrderPresenter on every get() from twelve providers, resolving each one
 * at that moment. The constructor and create only store the providers, so nothing is resolved
 * until get() or createPresenter runs. The providers are passed by position into the presenter
 * constructor. The field order, the constructor parameters and the argument lists in
 * createPresenter and get() must therefore stay aligned.
 */
package app.reviewyourorder;

import flavour.FlavourProvider;
import providers.ResourceProvider;

import android.content.Context;

import reporting.CrashReporter;

import com.selridex.app.persistence.PreferencesManager;

import app.tickets.basket.ReviewOrderBuilder;

import mt.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.api.transport.TicketBackendApi;

import ticket.tabs.TicketTabsView;

import app.payment.basket.PaymentPresenter;

import authflow.AuthDao;

import app.common.navigation.Navigator;

public final class ReviewYourOrderPresenterFactory implements Factory<ReviewYourOrderPresenter> {
    /**
     * Each field is the Provider for the presenter constructor argument at the same position, so
     * match fields by their type argument and position when rewiring. For example, sessionCache
     * supplies the third argument, a TicketTabsView.
     */
    private final Provider<TicketBackendApi> sessionProvider;

    private final Provider<SchedulerProvider> locationProvider;

    private final Provider<TicketTabsView> sessionCache;

    private final Provider<PaymentPresenter> trackerProvider;

    private final Provider<AuthDao> resourceProvider;

    /**
     * Sixth argument; ReviewYourOrderFragmentInjector sets a PreferencesManager of the same type
     * on the fragment.
     */
    private final Provider<PreferencesManager> preferencesProvider;

    /**
     * Seventh argument, an Android Context resolved at get() time, so the presenter holds
     * whichever Context the provider hands out then.
     */
    private final Provider<Context> contextProvider;

    private final Provider<FlavourProvider> ticketProvider;

    private final Provider<ResourceProvider> paymentProvider;

    private final Provider<ReviewOrderBuilder> basketProvider;

    private final Provider<CrashReporter> reservationProvider;

    private final Provider<Navigator> navigatorProvider;

    /**
     * Stores the providers without calling any of them, so building the factory resolves nothing.
     * A null provider surfaces only later, as a NullPointerException inside createPresenter.
     */
    public ReviewYourOrderPresenterFactory(Provider<TicketBackendApi> sessionProvider, Provider<SchedulerProvider> locationProvider, Provider<TicketTabsView> sessionCache, Provider<PaymentPresenter> trackerProvider, Provider<AuthDao> resourceProvider, Provider<PreferencesManager> preferencesProvider, Provider<Context> contextProvider, Provider<FlavourProvider> ticketProvider, Provider<ResourceProvider> paymentProvider, Provider<ReviewOrderBuilder> basketProvider, Provider<CrashReporter> reservationProvider, Provider<Navigator> navigatorProvider) {
        this.sessionProvider = sessionProvider;
        this.locationProvider = locationProvider;
        this.sessionCache = sessionCache;
        this.trackerProvider = trackerProvider;
        this.resourceProvider = resourceProvider;
        this.preferencesProvider = preferencesProvider;
        this.contextProvider = contextProvider;
        this.ticketProvider = ticketProvider;
        this.paymentProvider = paymentProvider;
        this.basketProvider = basketProvider;
        this.reservationProvider = reservationProvider;
        this.navigatorProvider = navigatorProvider;
    }

    /**
     * Static alias for the constructor, taking the same twelve providers in the same order.
     */
    public static ReviewYourOrderPresenterFactory create(Provider<TicketBackendApi> sessionProvider, Provider<SchedulerProvider> locationProvider, Provider<TicketTabsView> sessionCache, Provider<PaymentPresenter> trackerProvider, Provider<AuthDao> resourceProvider, Provider<PreferencesManager> preferencesProvider, Provider<Context> contextProvider, Provider<FlavourProvider> ticketProvider, Provider<ResourceProvider> paymentProvider, Provider<ReviewOrderBuilder> basketProvider, Provider<CrashReporter> reservationProvider, Provider<Navigator> navigatorProvider) {
        return new ReviewYourOrderPresenterFactory( sessionProvider,  locationProvider,  sessionCache,  trackerProvider,  resourceProvider,  preferencesProvider,  contextProvider,  ticketProvider,  paymentProvider,  basketProvider,  reservationProvider,  navigatorProvider);
    }

    /**
     * Java evaluates the arguments left to right, so the providers are queried in declaration
     * order and the first one that throws stops the rest. Returned values, including null, go to
     * the presenter unchecked.
     */
    public static ReviewYourOrderPresenter createPresenter(Provider<TicketBackendApi> sessionProvider, Provider<SchedulerProvider> locationProvider, Provider<TicketTabsView> sessionCache, Provider<PaymentPresenter> trackerProvider, Provider<AuthDao> resourceProvider, Provider<PreferencesManager> preferencesProvider, Provider<Context> contextProvider, Provider<FlavourProvider> ticketProvider, Provider<ResourceProvider> paymentProvider, Provider<ReviewOrderBuilder> basketProvider, Provider<CrashReporter> reservationProvider, Provider<Navigator> navigatorProvider) {
        return new ReviewYourOrderPresenter( sessionProvider.get(), locationProvider.get(), sessionCache.get(), trackerProvider.get(), resourceProvider.get(), preferencesProvider.get(), contextProvider.get(), ticketProvider.get(), paymentProvider.get(), basketProvider.get(), reservationProvider.get(), navigatorProvider.get());
    }

    /**
     * Delegates with the stored providers, so two get() calls give two distinct presenters, though
     * they may share dependencies when a provider is scoped.
     */
    @Override
    public ReviewYourOrderPresenter get() {
        return createPresenter( sessionProvider,  locationProvider,  sessionCache,  trackerProvider,  resourceProvider,  preferencesProvider,  contextProvider,  ticketProvider,  paymentProvider,  basketProvider,  reservationProvider,  navigatorProvider);
    }
}
