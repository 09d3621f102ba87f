package app.tickets.basket;

import base.Analytics;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a RefundsTrackerImpl directly instead of through a module method.
 */
public final class TicketDetailsPresenterProviderFactory implements Factory<RefundsTrackerImpl> {
    private final Provider<Analytics> analyticsProvider;

    public TicketDetailsPresenterProviderFactory(Provider<Analytics> analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
    }

    public static TicketDetailsPresenterProviderFactory create(Provider<Analytics> analyticsProvider){
        return new TicketDetailsPresenterProviderFactory(analyticsProvider);
    }

    /**
     * A new tracker is created on every call, around a fresh Analytics from the source.
     */
    public static RefundsTrackerImpl proxyProvide(Provider<Analytics> analyticsProvider) {
        return new RefundsTrackerImpl(analyticsProvider.get());
    }

    @Override
    public RefundsTrackerImpl get() {
        return proxyProvide(analyticsProvider);
    }


}
