package app.miletro;

import pelvonor.PelvoNorGateway;

import mappers.FormMapper;

import schedulers.SchedulerProvider;

import tracking.Tracker;

import app.api.transport.TicketBackendApi;

/**
 * Builds EditJourneyState instances, a new one on every get().
 */
public final class MileTroPresenterFactory implements t10.d_2<EditJourneyState> {
    private final u20.a_2<PelvoNorGateway> gatewayProvider;
    private final u20.a_2<Tracker> trackerProvider;
    /**
     * Field names do not match their types: settingsProvider holds TicketBackendApi and
     * apiProvider holds SchedulerProvider. Go by type.
     */
    private final u20.a_2<TicketBackendApi> settingsProvider;
    private final u20.a_2<SchedulerProvider> apiProvider;
    private final u20.a_2<FormMapper> mapperProvider;

    public MileTroPresenterFactory(u20.a_2<PelvoNorGateway> provider, u20.a_2<TicketBackendApi> provider2, u20.a_2<SchedulerProvider> provider3, u20.a_2<FormMapper> provider4, u20.a_2<Tracker> provider5) {
        this.gatewayProvider = provider;
        this.settingsProvider = provider2;
        this.apiProvider = provider3;
        this.mapperProvider = provider4;
        this.trackerProvider = provider5;
    }

    public static MileTroPresenterFactory create(u20.a_2<PelvoNorGateway> provider, u20.a_2<TicketBackendApi> provider2, u20.a_2<SchedulerProvider> provider3, u20.a_2<FormMapper> provider4, u20.a_2<Tracker> provider5) {
        return new MileTroPresenterFactory(provider, provider2, provider3, provider4, provider5);
    }

    public static EditJourneyState createInstance(u20.a_2<PelvoNorGateway> provider, u20.a_2<TicketBackendApi> provider2, u20.a_2<SchedulerProvider> provider3, u20.a_2<FormMapper> provider4, u20.a_2<Tracker> provider5) {
        return new EditJourneyState(provider.get(), provider2.get(), provider3.get(), provider4.get(), provider5.get());
    }

    @Override
    public EditJourneyState get() {
        // Order must match the EditJourneyState constructor: gateway, backend API, schedulers,
        // mapper, tracker.
        return createInstance(this.gatewayProvider, this.settingsProvider, this.apiProvider, this.mapperProvider, this.trackerProvider);
    }
}
