/*
 * Dagger factory that builds an EditJourneyState from five providers, although its name suggests a
 * presenter. get forwards the stored providers to createInstance. createInstance calls get on each
 * provider and passes the results to the EditJourneyState constructor, so every call returns a new
 * instance.
 */
package app.miletro;

import pelvonor.PelvoNorGateway;

import mappers.FormMapper;

import mt.SchedulerProvider;

import tracking.Tracker;

import app.api.transport.TicketBackendApi;

public final class MileTroPresenterFactory implements dagger.internal.Factory<EditJourneyState> {
    private final javax.inject.Provider<PelvoNorGateway> gatewayProvider;
    private final javax.inject.Provider<Tracker> trackerProvider;
    /**
     * The field names do not match their types: settingsProvider holds the TicketBackendApi
     * provider and apiProvider holds the SchedulerProvider provider.
     */
    private final javax.inject.Provider<TicketBackendApi> settingsProvider;
    private final javax.inject.Provider<SchedulerProvider> apiProvider;
    private final javax.inject.Provider<FormMapper> mapperProvider;

    /**
     * Parameters arrive as gateway, backend api, schedulers, mapper, tracker; the tracker is
     * stored last even though its field is declared second.
     */
    public MileTroPresenterFactory(javax.inject.Provider<PelvoNorGateway> provider, javax.inject.Provider<TicketBackendApi> provider2, javax.inject.Provider<SchedulerProvider> provider3, javax.inject.Provider<FormMapper> provider4, javax.inject.Provider<Tracker> provider5) {
        this.gatewayProvider = provider;
        this.settingsProvider = provider2;
        this.apiProvider = provider3;
        this.mapperProvider = provider4;
        this.trackerProvider = provider5;
    }

    public static MileTroPresenterFactory create(javax.inject.Provider<PelvoNorGateway> provider, javax.inject.Provider<TicketBackendApi> provider2, javax.inject.Provider<SchedulerProvider> provider3, javax.inject.Provider<FormMapper> provider4, javax.inject.Provider<Tracker> provider5) {
        return new MileTroPresenterFactory(provider, provider2, provider3, provider4, provider5);
    }

    public static EditJourneyState createInstance(javax.inject.Provider<PelvoNorGateway> provider, javax.inject.Provider<TicketBackendApi> provider2, javax.inject.Provider<SchedulerProvider> provider3, javax.inject.Provider<FormMapper> provider4, javax.inject.Provider<Tracker> provider5) {
        return new EditJourneyState(provider.get(), provider2.get(), provider3.get(), provider4.get(), provider5.get());
    }

    @Override
    public EditJourneyState get() {
        // The providers are passed in constructor order, so the tracker goes last.
        return createInstance(this.gatewayProvider, this.settingsProvider, this.apiProvider, this.mapperProvider, this.trackerProvider);
    }
}
