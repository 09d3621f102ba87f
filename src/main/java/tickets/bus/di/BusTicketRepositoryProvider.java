/*
 * Dagger factory that exposes a BusTicketRepositoryImpl as the BusTicketRepository interface. On
 * each get it takes an implementation from repositorySource, passes it through the module's
 * provideRepository, which returns it unchanged, and rejects null with a NullPointerException.
 * Nothing is stored here beyond the module and the source Provider.
 */
package tickets.bus.di;

import busticketrepository.BusTicketRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BusTicketRepositoryProvider implements Factory<busticketrepository.BusTicketRepository> {
    private final tickets.bus.di.BusTicketDetailsModule module;

    /**
     * Resolved again on every get; this class does not decide whether the same repository instance
     * comes back each time.
     */
    private final Provider<BusTicketRepositoryImpl> repositorySource;

    public BusTicketRepositoryProvider(tickets.bus.di.BusTicketDetailsModule module, Provider<BusTicketRepositoryImpl> repositorySource) {
        this.module = module;
        this.repositorySource = repositorySource;
    }

    @Override()
    public busticketrepository.BusTicketRepository get() {
        return BusTicketRepositoryProvider.provideInstance(module, repositorySource);
    }

    public static BusTicketRepositoryProvider create(tickets.bus.di.BusTicketDetailsModule module, Provider<BusTicketRepositoryImpl> repositorySource) {
        return new BusTicketRepositoryProvider(module, repositorySource);
    }

    public static busticketrepository.BusTicketRepository provideInstance(tickets.bus.di.BusTicketDetailsModule module, Provider<BusTicketRepositoryImpl> repositorySource) {
        return BusTicketRepositoryProvider.provideRepository(module, repositorySource.get());
    }

    public static busticketrepository.BusTicketRepository provideRepository(tickets.bus.di.BusTicketDetailsModule instance, BusTicketRepositoryImpl repository) {
        // Throws NullPointerException with this message if repositorySource yielded null, because
        // the module hands back exactly what it receives.
        return Preconditions.checkNotNull(instance.provideRepository(repository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
