/*
 * A dependency-injection factory that builds SearchModule from the ticketsearch package out of
 * twelve Providers kept in final fields. The constructor only stores the Providers, so nothing is
 * resolved until get runs. get delegates to the static newInstance, which takes one value from
 * each Provider and passes them positionally to the SearchModule constructor. create is a static
 * equivalent of the constructor.
 */
package app.ticketsearch;

import flavour.FlavourProvider;
import providers.ResourceProvider;

import android.content.Context;

import routing.AppRouter;

import basket.BasketStore;

import journey.EditJourneyFactory;

import com.selridex.app.persistence.PreferencesManager;

import config.ConfigManager2;

import ticketpresenter.TicketPresenter;

import garvoria.passenger.GarvoriaPassengersView;

import app.gallenor.GalleNorAnalytics;

import dagger.internal.Factory;

import mapping.Mapper;

import javax.inject.Provider;

/**
 * Field names do not follow the types they hold (storeProvider supplies GarvoriaPassengersView,
 * apiProvider supplies AppRouter), so go by the type.
 */
public final class SearchModuleProvider implements Factory<ticketsearch.SearchModule> {
    private final Provider<Context> contextProvider;

    /**
     * Supplies the ResourceProvider given to SearchModule as its second argument.
     */
    private final Provider<ResourceProvider> searchServiceProvider;

    private final Provider<PreferencesManager> preferencesProvider;

    private final Provider<GarvoriaPassengersView> storeProvider;

    private final Provider<AppRouter> apiProvider;

    /**
     * Going by type, cacheProvider, clientProvider, loaderProvider, trackerProvider and
     * resolverProvider hold GalleNorAnalytics, ConfigManager2, FlavourProvider, TicketPresenter
     * and BasketStore respectively.
     */
    private final Provider<GalleNorAnalytics> cacheProvider;

    private final Provider<ConfigManager2> clientProvider;

    private final Provider<FlavourProvider> loaderProvider;

    private final Provider<TicketPresenter> trackerProvider;

    private final Provider<BasketStore> resolverProvider;

    private final Provider<Mapper> mapperProvider;

    private final Provider<EditJourneyFactory> factoryProvider;

    /**
     * All twelve Provider types differ, so swapping two arguments here, in create or in
     * newInstance fails to compile rather than wiring the wrong dependency.
     */
    public SearchModuleProvider(Provider<Context> contextProvider, Provider<ResourceProvider> searchServiceProvider, Provider<PreferencesManager> preferencesProvider, Provider<GarvoriaPassengersView> storeProvider, Provider<AppRouter> apiProvider, Provider<GalleNorAnalytics> cacheProvider, Provider<ConfigManager2> clientProvider, Provider<FlavourProvider> loaderProvider, Provider<TicketPresenter> trackerProvider, Provider<BasketStore> resolverProvider, Provider<Mapper> mapperProvider, Provider<EditJourneyFactory> factoryProvider) {
        this.contextProvider = contextProvider;
        this.searchServiceProvider = searchServiceProvider;
        this.preferencesProvider = preferencesProvider;
        this.storeProvider = storeProvider;
        this.apiProvider = apiProvider;
        this.cacheProvider = cacheProvider;
        this.clientProvider = clientProvider;
        this.loaderProvider = loaderProvider;
        this.trackerProvider = trackerProvider;
        this.resolverProvider = resolverProvider;
        this.mapperProvider = mapperProvider;
        this.factoryProvider = factoryProvider;
    }

    @Override()
    public ticketsearch.SearchModule get() {
        // Nothing is cached here: every call builds a fresh SearchModule and asks each Provider
        // for a value once. Any sharing of instances depends on how those Providers behave.
        return SearchModuleProvider.newInstance(contextProvider, searchServiceProvider, preferencesProvider, storeProvider, apiProvider, cacheProvider, clientProvider, loaderProvider, trackerProvider, resolverProvider, mapperProvider, factoryProvider);
    }

    /**
     * Static entry point that does nothing beyond calling the constructor with the same twelve
     * Providers in the same order.
     */
    public static SearchModuleProvider create(Provider<Context> contextProvider, Provider<ResourceProvider> searchServiceProvider, Provider<PreferencesManager> preferencesProvider, Provider<GarvoriaPassengersView> storeProvider, Provider<AppRouter> apiProvider, Provider<GalleNorAnalytics> cacheProvider, Provider<ConfigManager2> clientProvider, Provider<FlavourProvider> loaderProvider, Provider<TicketPresenter> trackerProvider, Provider<BasketStore> resolverProvider, Provider<Mapper> mapperProvider, Provider<EditJourneyFactory> factoryProvider) {
        return new SearchModuleProvider(contextProvider, searchServiceProvider, preferencesProvider, storeProvider, apiProvider, cacheProvider, clientProvider, loaderProvider, trackerProvider, resolverProvider, mapperProvider, factoryProvider);
    }

    public static ticketsearch.SearchModule newInstance(Provider<Context> contextProvider, Provider<ResourceProvider> searchServiceProvider, Provider<PreferencesManager> preferencesProvider, Provider<GarvoriaPassengersView> storeProvider, Provider<AppRouter> apiProvider, Provider<GalleNorAnalytics> cacheProvider, Provider<ConfigManager2> clientProvider, Provider<FlavourProvider> loaderProvider, Provider<TicketPresenter> trackerProvider, Provider<BasketStore> resolverProvider, Provider<Mapper> mapperProvider, Provider<EditJourneyFactory> factoryProvider) {
        // Arguments are evaluated left to right, so the Providers are asked in field order. If one
        // Provider throws, the later ones are never asked and no module is built.
        return new ticketsearch.SearchModule(contextProvider.get(), searchServiceProvider.get(), preferencesProvider.get(), storeProvider.get(), apiProvider.get(), cacheProvider.get(), clientProvider.get(), loaderProvider.get(), trackerProvider.get(), resolverProvider.get(), mapperProvider.get(), factoryProvider.get());
    }
}
