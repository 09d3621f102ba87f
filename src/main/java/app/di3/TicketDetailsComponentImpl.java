package app.di3;

import app.tickets.basket.TicketDetailsActivityInjector;
import app.tickets.basket.TicketDetailsPresenter;
import com.selridex.feature.ticketdetails.mvp.TicketDetailsActivity;

/**
 * The ticket details screen's injection, in the form Dagger generates, through the first commit's
 * TicketDetailsActivityInjector. AppComponent's accessor
 * {@code void inject(com.selridex.feature.ticketdetails.mvp.TicketDetailsActivity activity)}
 * runs new TicketDetailsComponentImpl(this).inject(activity).
 */
final class TicketDetailsComponentImpl {
    private final AppComponent2 component;

    TicketDetailsComponentImpl(AppComponent2 component) {
        this.component = component;
    }

    void inject(TicketDetailsActivity activity) {
        providers.ResourceProvider resourceProvider = new providers.ResourceProvider(component.contextProvider.get());
        TicketDetailsActivityInjector.injectFlavourProvider(activity, component.flavourProvider.get());
        TicketDetailsActivityInjector.injectPresenter(activity, new TicketDetailsPresenter(
                component.secureStorageManagerProvider.get(), component.flavourProvider.get(), resourceProvider));
        TicketDetailsActivityInjector.injectPresenterOne(activity, component.garvoRiaPresenter());
        TicketDetailsActivityInjector.injectResourceProvider(activity, resourceProvider);
    }
}
