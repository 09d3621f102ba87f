/*
 * Dagger factory for BusTicketNavigator. The call chain runs get, then provideInstance, then
 * provideNavigator, which asks the module fixed at construction and rejects null. Nothing is
 * cached here, so each call re-reads the module.
 */
package tickets.bus.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BusTicketNavigatorProvider implements Factory<busticketnavigation.BusTicketNavigator> {
    private final tickets.bus.di.BusTicketDetailsModule module;

    public BusTicketNavigatorProvider(tickets.bus.di.BusTicketDetailsModule module) {
        this.module = module;
    }

    @Override()
    public busticketnavigation.BusTicketNavigator get() {
        return BusTicketNavigatorProvider.provideInstance(module);
    }

    public static BusTicketNavigatorProvider create(tickets.bus.di.BusTicketDetailsModule module) {
        return new BusTicketNavigatorProvider(module);
    }

    public static busticketnavigation.BusTicketNavigator provideInstance(tickets.bus.di.BusTicketDetailsModule module) {
        return BusTicketNavigatorProvider.provideNavigator(module);
    }

    public static busticketnavigation.BusTicketNavigator provideNavigator(tickets.bus.di.BusTicketDetailsModule instance) {
        // The module returns its activity here, so this throws NullPointerException whenever that
        // module was built with a null activity.
        return Preconditions.checkNotNull(instance.provideNavigator(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
