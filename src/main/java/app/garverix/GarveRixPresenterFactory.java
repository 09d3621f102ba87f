/*
 * Dagger factory that assembles a GarveRixPresenter from seven providers. get passes the stored
 * providers to createInstance, which calls get on each of them. It builds the presenter from the
 * first six and then sets the feature flags through BasePresenterInjector. Every get therefore
 * returns a new presenter with all seven dependencies in place.
 */
package app.garverix;

import analytics.Analytics2;

import base.BasePresenterInjector;

import data.DataRepository;

import common.FeatureFlags;

import flavour.FlavourProvider;
import providers.ResourceProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

import mt.SchedulerProvider;

public final class GarveRixPresenterFactory implements Factory<GarveRixPresenter> {
    private final Provider<Analytics2> analyticsProvider;
    private final Provider<DataRepository> dataProvider;
    private final Provider<FeatureFlags> flagsProvider;
    private final Provider<FlavourProvider> flavourProvider;
    private final Provider<ResourceProvider> resourceProvider;
    private final Provider<GarveRixRouter> routerProvider;
    private final Provider<SchedulerProvider> schedulerProvider;

    /**
     * The parameter order is analytics, resources, flavour, router, schedulers, data, flags. This
     * differs from the order the fields are declared in, and create and createInstance expect the
     * same parameter order.
     */
    public GarveRixPresenterFactory(Provider<Analytics2> provider, Provider<ResourceProvider> provider2, Provider<FlavourProvider> provider3, Provider<GarveRixRouter> provider4, Provider<SchedulerProvider> provider5, Provider<DataRepository> provider6, Provider<FeatureFlags> provider7) {
        this.analyticsProvider = provider;
        this.resourceProvider = provider2;
        this.flavourProvider = provider3;
        this.routerProvider = provider4;
        this.schedulerProvider = provider5;
        this.dataProvider = provider6;
        this.flagsProvider = provider7;
    }

    public static GarveRixPresenterFactory create(Provider<Analytics2> provider, Provider<ResourceProvider> provider2, Provider<FlavourProvider> provider3, Provider<GarveRixRouter> provider4, Provider<SchedulerProvider> provider5, Provider<DataRepository> provider6, Provider<FeatureFlags> provider7) {
        return new GarveRixPresenterFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    public static GarveRixPresenter createInstance(Provider<Analytics2> provider, Provider<ResourceProvider> provider2, Provider<FlavourProvider> provider3, Provider<GarveRixRouter> provider4, Provider<SchedulerProvider> provider5, Provider<DataRepository> provider6, Provider<FeatureFlags> provider7) {
        // The constructor takes six dependencies in parameter order; the feature flags are not a
        // constructor argument.
        GarveRixPresenter garveRixPresenter = new GarveRixPresenter(provider.get(), provider2.get(), provider3.get(), provider4.get(), provider5.get(), provider6.get());
        // The flags are set only after construction, so they are not yet present while the
        // constructor runs.
        BasePresenterInjector.injectFeatureFlags(garveRixPresenter, provider7.get());
        return garveRixPresenter;
    }

    @Override
    public GarveRixPresenter get() {
        // The stored providers are passed in parameter order, not in field declaration order.
        return createInstance(this.analyticsProvider, this.resourceProvider, this.flavourProvider, this.routerProvider, this.schedulerProvider, this.dataProvider, this.flagsProvider);
    }
}
