/*
 * Fills a WorldlineWalletFragment's fields: navigation, analytics and overlay from the
 * WalletModule, and a ticket list view over a LorsaRix presenter bound to this fragment.
 */
package app.di3;

/**
 * The subcomponent for the wallet screen, in the form Dagger generates, over AppComponent2's bindings.
 * AppComponent's accessor walletComponent(di.WalletModule module) returns new WalletComponentImpl(this, module).
 */
final class WalletComponentImpl implements di.WalletComponent {
    private final AppComponent2 component;
    private final di.WalletModule module;

    WalletComponentImpl(AppComponent2 component, di.WalletModule module) {
        this.component = component;
        this.module = module;
    }

    @Override
    public void inject(wallet2.WorldlineWalletFragment fragment) {
        fragment.tabNavigator = module.provideTabNavigator();
        // The presenter gets provideTabNavigator and the login check as functions, called when
        // used; the check runs on the AuthDao fetched here.
        app.tickets.LorsaRix presenter = new app.tickets.LorsaRix(fragment, module::provideTabNavigator,
                component.authDaoProvider.get()::isUserLoggedIn);
        // Context, presenter and adapter are passed as suppliers; each adapter call makes a new
        // TicketAdapter with the flavour fetched then.
        fragment.view = app.mytickets.TicketListScreenFactory.newInstance(
                fragment::requireContext, () -> presenter, () -> new app.mytickets.TicketAdapter(component.flavourProvider.get()));
        fragment.analytics = module.provideAnalytics(component.analyticsProvider.get());
        fragment.overlay = module.provideOverlay();
        fragment.navigator = module.provideNavigator();
        fragment.resourceProvider = component.flavourProvider.get();
    }
}
