package app.tickets.basket;

import base.Analytics;
import t10.d_2;
import u20.a_2;

/**
 * Builds a RefundsTrackerImpl directly instead of through a module method.
 */
public final class TicketDetailsPresenterProviderFactory implements d_2<RefundsTrackerImpl> {
    private final a_2<Analytics> analyticsProvider;

    public TicketDetailsPresenterProviderFactory(a_2<Analytics> analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
    }

    public static TicketDetailsPresenterProviderFactory create(a_2<Analytics> analyticsProvider){
        return new TicketDetailsPresenterProviderFactory(analyticsProvider);
    }

    /**
     * A new tracker is created on every call, around a fresh Analytics from the source.
     */
    public static RefundsTrackerImpl proxyProvide(a_2<Analytics> analyticsProvider) {
        return new RefundsTrackerImpl(analyticsProvider.get());
    }

    @Override
    public RefundsTrackerImpl get() {
        return proxyProvide(analyticsProvider);
    }


}
