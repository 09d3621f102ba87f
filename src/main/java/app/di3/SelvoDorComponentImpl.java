/*
 * Injects the service-selection fragment. It first obtains one resource provider and the parent's
 * selection holder. It then builds a presenter from suppliers and passes it to injectView, and
 * finally sets the router, tracker and event-bus fields from the module. The same resource
 * provider instance serves the presenter, the router field and the fare calculator.
 */
package app.di3;

import com.selridex.app.model.selvodor.SelvoDor;

import app.journey.SelectServiceFragment;
import app.journey.SelvoDorMembersInjector;
import app.journey.SelvoDorPresenterFactory;
import app.di.notices.NoticeStoreFactory;
import providers.ResourceProvider;
import selvodor.di.SelvoDorComponent;
import selvodor.di.SelvoDorModule;
import ticket.selection.delegate.DelegateDataProvider;

/**
 * The service list's subcomponent: builds its presenter with the first commit's factory and sets
 * the screen's fields with its members injector.
 * Accessor in AppComponent: {@code selvodor.di.SelvoDorComponent plus(selvodor.di.SelvoDorModule module);}
 */
final class SelvoDorComponentImpl implements SelvoDorComponent {

    private final AppComponent2 appComponent;
    private final SelvoDorModule module;

    SelvoDorComponentImpl(AppComponent2 appComponent, SelvoDorModule module) {
        this.appComponent = appComponent;
        this.module = module;
    }

    @Override
    public void inject(SelectServiceFragment fragment) {
        // Created before anything else so that every consumer below gets the same object.
        ResourceProvider resourceProvider = new ResourceProvider(appComponent.contextProvider.get());
        // The parent screen holds the search result shared by the outward and return lists.
        final DelegateDataProvider<SelvoDor> selectionHolder = module.provideParentListener();
        // Fails before any field is set, so a fragment placed outside a providing screen is never
        // left partly injected.
        if (selectionHolder == null) {
            throw new IllegalStateException("SelectServiceFragment must be shown inside a screen that provides the search result");
        }
        // The ticket and service repository suppliers create a new repository on each call, while
        // the resources and selection-holder suppliers always return the objects captured above.
        SelvoDorMembersInjector.injectView(fragment, SelvoDorPresenterFactory.newInstance(
                () -> resourceProvider,
                appComponent.preferencesManagerProvider,
                () -> new repository.TicketRepository(appComponent.ticketBackendApiProvider.get()),
                () -> selectionHolder,
                () -> new service.ServiceRepository(appComponent.dataHolderProvider.get()),
                appComponent.configManagerProvider,
                common.EditJourneyActions::new,
                repository.FareRepository::new,
                appComponent.dataHolderProvider));
        // The resource provider is what injectRouter receives, and the module's parent callback is
        // what injectTracker receives.
        SelvoDorMembersInjector.injectRouter(fragment, resourceProvider);
        SelvoDorMembersInjector.injectTracker(fragment, module.provideParentCallback());
        // The notice store comes from a static instance accessor rather than from the app
        // component.
        SelvoDorMembersInjector.injectEventBus(fragment, module.provideFareCalculator(new config.ConfigManager(),
                NoticeStoreFactory.getInstance().get(), appComponent.flavourProvider.get(), resourceProvider));
    }
}
