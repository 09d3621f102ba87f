/*
 * Injects the ticket details activity. A resource provider is made once and the flavour is
 * injected. A presenter is then built from a long list of suppliers and resolved immediately. A
 * second presenter from the app component and the same resource provider complete the wiring.
 */
package app.di3;

import app.tickets.basket.TicketDetailsActivityInjector;
import app.tickets.basket.TicketDetailsComponentFactory;
import app.tickets.basket.TicketDetailsPresenterProviderFactory;
import com.selridex.feature.ticketdetails.mvp.TicketDetailsActivity;

/**
 * The ticket details screen's injection, in the form Dagger generates, through the first commit's
 * TicketDetailsActivityInjector and TicketDetailsComponentFactory (the presenter, over the
 * backend's bookings and delay repay actions). AppComponent's accessor
 * {@code void inject(com.selridex.feature.ticketdetails.mvp.TicketDetailsActivity activity)}
 * runs new TicketDetailsComponentImpl(this).inject(activity).
 */
final class TicketDetailsComponentImpl {
    private final AppComponent2 component;

    TicketDetailsComponentImpl(AppComponent2 component) {
        this.component = component;
    }

    void inject(TicketDetailsActivity activity) {
        // Shared by the presenter's resources supplier and the activity's own resource provider
        // field.
        providers.ResourceProvider resourceProvider = new providers.ResourceProvider(component.contextProvider.get());
        TicketDetailsActivityInjector.injectFlavourProvider(activity, component.flavourProvider.get());
        // The trailing get() builds the presenter now, but the suppliers inside run only when
        // called, so repositories and use cases built from the backend API are created at that
        // point, a new one per call.
        TicketDetailsActivityInjector.injectPresenter(activity, TicketDetailsComponentFactory.create(
                () -> resourceProvider, mt.SchedulerProvider::new, () -> component.contextProvider.get().getResources(),
                component.ticketRowCallbacksProvider, component.flavourProvider,
                TicketDetailsPresenterProviderFactory.create(component.analyticsProvider::get)::get,
                NavigatorFactory.create(component.appModule, component.contextProvider),
                () -> new features.Encryptor() { }, () -> new features.NfcFeatureProvider() { },
                schedulers.DispatcherProvider::new,
                () -> new booking.BookingRepository(component.ticketBackendApiProvider.get()),
                () -> new usecases.PostSalesRepository() { },
                () -> new usecases.UnifiedTicketMapper(new app.ticket.mapping.TicketMapper(
                        new app.ticket.mapping.TicketPortionMapper(), component.crashReporterProvider.get()),
                        component.flavourProvider.get()),
                () -> new usecases.GetDelayRepayInfoUseCase(component.ticketBackendApiProvider.get()),
                () -> new usecases.GetDelayRepayTicketLinkUseCase() { },
                () -> new features.JourneyUpgrades() { },
                app.analytics.delayrepay.DelayRepayAnalytics::new).get());
        // This second presenter comes straight from the app component rather than from the graph
        // built above.
        TicketDetailsActivityInjector.injectPresenterOne(activity, component.garvoRiaPresenter());
        TicketDetailsActivityInjector.injectResourceProvider(activity, resourceProvider);
    }
}
