/*
 * Supplies a RefundsTrackerImpl to Dagger by wrapping the Analytics2 resolved from its provider.
 * get() goes through proxyProvide, which constructs a new tracker on each call.
 */
package app.tickets.basket;

import analytics.Analytics2;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TicketDetailsPresenterProviderFactory implements Factory<RefundsTrackerImpl> {
    private final Provider<Analytics2> analyticsProvider;

    public TicketDetailsPresenterProviderFactory(Provider<Analytics2> analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
    }

    public static TicketDetailsPresenterProviderFactory create(Provider<Analytics2> analyticsProvider){
        return new TicketDetailsPresenterProviderFactory(analyticsProvider);
    }

    public static RefundsTrackerImpl proxyProvide(Provider<Analytics2> analyticsProvider) {
        // No null check is applied here. The constructor receives whatever analyticsProvider.get()
        // returns, including null.
        return new RefundsTrackerImpl(analyticsProvider.get());
    }

    @Override
    public RefundsTrackerImpl get() {
        return proxyProvide(analyticsProvider);
    }


}
