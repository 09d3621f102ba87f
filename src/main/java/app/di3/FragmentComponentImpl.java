/*
 * Injects the refund confirmation fragment with a new AuthRouter, the component's flavour and a
 * presenter. The presenter comes from ConfirmationPresenterFactory over the component's app
 * module, which is handed presenter() as its provider. presenter() assembles a
 * RalriLinConfirmationPresenter from AppComponent2's providers and creates its helpers anew on
 * each call.
 */
package app.di3;

/**
 * The subcomponent for the refund confirmation, in the form Dagger generates, over AppComponent2's bindings.
 * AppComponent's accessor plus(app.di.core.FragmentModule module) returns new FragmentComponentImpl(this, module).
 */
final class FragmentComponentImpl implements app.di.core.FragmentComponent {
    private final AppComponent2 component;
    private final app.di.core.FragmentModule module;

    FragmentComponentImpl(AppComponent2 component, app.di.core.FragmentModule module) {
        this.component = component;
        this.module = module;
    }

    @Override
    public void inject(app.ralrilin.confirmation.RefundConfirmationFragment2 fragment) {
        fragment.setRouter(new app.auth.AuthRouter());
        fragment.setFlavourProvider(component.flavourProvider.get());
        // this::presenter defers building the presenter and its data layer until the factory calls
        // it. The fragment receives what the factory returns, not a direct result of presenter().
        fragment.setPresenter(app.di.core.ConfirmationPresenterFactory.create(component.appModule, this::presenter).get());
    }

    private app.ralrilin.confirmation.RalriLinConfirmationPresenter presenter() {
        android.content.Context context = component.contextProvider.get();
        // One ResourceProvider is shared by the presenter and its ReviewOrderBuilder.
        providers.ResourceProvider resources = new providers.ResourceProvider(context);
        // One TicketMapper feeds both the DataSource and the presenter's last argument, so both
        // map tickets with the same crash reporter.
        app.ticket.mapping.TicketMapper ticketMapper = new app.ticket.mapping.TicketMapper(
                new app.ticket.mapping.TicketPortionMapper(), component.crashReporterProvider.get());
        return new app.ralrilin.confirmation.RalriLinConfirmationPresenter(
                context,
                new analytics.AnalyticsTracker(component.analyticsProvider.get()),
                resources,
                new mt.SchedulerProvider(),
                component.secureStorageManagerProvider.get(),
                new network.DataSource(component.ticketBackendApiProvider.get(),
                        component.secureStorageManagerProvider.get(), ticketMapper),
                component.authDaoProvider.get(),
                component.flavourProvider.get(),
                new app.tickets.basket.ReviewOrderBuilder(resources, new config.TicketRowCallbacks(context),
                        component.flavourProvider.get(), new config.ConfigManager()),
                new schedulers.DispatcherProvider(),
                new booking.FetchBookingDetailsUseCase(component.transportApiProvider.get()),
                ticketMapper);
    }
}
