/*
 * Dagger factory for BusTicketsView. On each get it pulls a BusTicketsPresenter from
 * presenterSource and passes it to the module's providePresenter, which returns it typed as the
 * view interface. A null result is rejected. No instance is kept here, so whether repeated calls
 * share one presenter depends entirely on presenterSource.
 */
package tickets.bus.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import ticket.bus.BusTicketsPresenter;
import ticket.bus.BusTicketsView;

import dagger.internal.Factory;

public final class BusTicketPresenterProvider implements Factory<BusTicketsView> {
    private final tickets.bus.di.BusTicketDetailsModule module;

    private final Provider<BusTicketsPresenter> presenterSource;

    public BusTicketPresenterProvider(tickets.bus.di.BusTicketDetailsModule module, Provider<BusTicketsPresenter> presenterSource) {
        this.module = module;
        this.presenterSource = presenterSource;
    }

    @Override()
    public BusTicketsView get() {
        return BusTicketPresenterProvider.provideInstance(module, presenterSource);
    }

    public static BusTicketPresenterProvider create(tickets.bus.di.BusTicketDetailsModule module, Provider<BusTicketsPresenter> presenterSource) {
        return new BusTicketPresenterProvider(module, presenterSource);
    }

    public static BusTicketsView provideInstance(tickets.bus.di.BusTicketDetailsModule module, Provider<BusTicketsPresenter> presenterSource) {
        // presenterSource.get runs before the module is consulted, so an exception there surfaces
        // before the null check is reached.
        return BusTicketPresenterProvider.providePresenter(module, presenterSource.get());
    }

    public static BusTicketsView providePresenter(tickets.bus.di.BusTicketDetailsModule instance, BusTicketsPresenter presenter) {
        return Preconditions.checkNotNull(instance.providePresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
