/*
 * Injects the real-time tab fragment from a RealtimeTabModule and the app's backend API. Most
 * fields are resolved at once with get(). The departures and the parent listener are stored as
 * factories instead, so each later get() on them goes back to the module. The stops presenter and
 * the alerts notifier share one context provider, which is read only when their factories call the
 * supplied lambdas.
 */
package app.di3;

import android.content.Context;

import app.di.realtime.ActivityFactory;
import app.di.realtime.AlertsNotifierFactory;
import app.di.realtime.FavouriteFilterFactory;
import app.di.realtime.FavouriteListenerFactory;
import app.di.realtime.FragmentFactory;
import app.di.realtime.ParentListenerFactory;
import app.di.realtime.RealtimeContextFactory;
import app.di.realtime.RealtimeControllerFactory;
import app.di.realtime.RealtimeRouterFactory;
import app.di.realtime.RealtimeStoreFactory;
import app.di.realtime.RealtimeTabComponent;
import app.di.realtime.RealtimeTabModule;
import app.di.realtime.RealtimeViewFactory;
import app.di.realtime.StopsPresenterFactory;
import alerts.AlertsNotifierImpl;
import javax.inject.Provider;
import realtimetab.RealTimeTabFragment;
import realtimeview.RealtimeViewImpl;
import stops.StopsPresenterImpl;
import zenlanex.ZenlaNexFragmentFactory;

/**
 * The real-time tab's subcomponent: builds the tab's parts with the first commit's factories over
 * RealtimeTabModule and sets the fragment's fields. The departure list (a ZenlaNexFragment) is
 * built on each get() from the module's presenter, activity, adapter and favourite listener.
 * Accessor in AppComponent: {@code app.di.realtime.RealtimeTabComponent plus(app.di.realtime.RealtimeTabModule module);}
 */
final class RealtimeTabComponentImpl implements RealtimeTabComponent {

    private final AppComponent2 appComponent;
    private final RealtimeTabModule module;

    RealtimeTabComponentImpl(AppComponent2 appComponent, RealtimeTabModule module) {
        this.appComponent = appComponent;
        this.module = module;
    }

    @Override
    public void inject(RealTimeTabFragment fragment) {
        // A provider rather than a value: each lambda below calls get() only when its factory
        // invokes it, so the context is read at that moment.
        Provider<Context> context = RealtimeContextFactory.create(module);
        fragment.store = RealtimeStoreFactory.create(module).get();
        fragment.controller = RealtimeControllerFactory.create(module).get();
        // RealtimeViewImpl::new is passed as the construction function, and the module's factory
        // decides how to use it.
        fragment.realtimeView = RealtimeViewFactory.create(module, RealtimeViewImpl::new).get();
        fragment.stopsPresenter = StopsPresenterFactory.create(module, () -> new StopsPresenterImpl(context.get())).get();
        fragment.alertsNotifier = AlertsNotifierFactory.create(module, () -> new AlertsNotifierImpl(context.get())).get();
        // The filter factory wraps the list factory, and neither is resolved here, so no departure
        // list is built during inject itself.
        fragment.departures = FavouriteFilterFactory.create(module, ZenlaNexFragmentFactory.create(
                FragmentFactory.create(module),
                ActivityFactory.create(module),
                RealtimeRouterFactory.create(module),
                FavouriteListenerFactory.create(module)));
        // Stored without get(), unlike the fields above, so the listener is looked up from the
        // module each time the fragment asks.
        fragment.parentListener = ParentListenerFactory.create(module);
        // The API is taken straight from the app component rather than through the tab's module.
        fragment.api = appComponent.ticketBackendApiProvider.get();
    }
}
