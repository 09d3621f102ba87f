package app.garverix;

import analytics.Analytics2;

import base.BasePresenterInjector;

import data.DataRepository;

import common.FeatureFlags;

import flavour.FlavourProvider;
import providers.ResourceProvider;

import mt.SchedulerProvider;

/**
 * Builds a new presenter on every get(). Each provider is resolved at that moment, not when the
 * factory is built.
 */
public final class GarveRixPresenterFactory implements t10.d_2<GarveRixPresenter> {
    private final u20.a_2<Analytics2> analyticsProvider;
    private final u20.a_2<DataRepository> dataProvider;
    private final u20.a_2<FeatureFlags> flagsProvider;
    private final u20.a_2<FlavourProvider> flavourProvider;
    private final u20.a_2<ResourceProvider> resourceProvider;
    private final u20.a_2<GarveRixRouter> routerProvider;
    private final u20.a_2<SchedulerProvider> schedulerProvider;

    /**
     * Parameter order is analytics, resources, flavour, router, schedulers, data, flags. This
     * differs from the field order, and create and createInstance share it.
     */
    public GarveRixPresenterFactory(u20.a_2<Analytics2> provider, u20.a_2<ResourceProvider> provider2, u20.a_2<FlavourProvider> provider3, u20.a_2<GarveRixRouter> provider4, u20.a_2<SchedulerProvider> provider5, u20.a_2<DataRepository> provider6, u20.a_2<FeatureFlags> provider7) {
        this.analyticsProvider = provider;
        this.resourceProvider = provider2;
        this.flavourProvider = provider3;
        this.routerProvider = provider4;
        this.schedulerProvider = provider5;
        this.dataProvider = provider6;
        this.flagsProvider = provider7;
    }

    public static GarveRixPresenterFactory create(u20.a_2<Analytics2> provider, u20.a_2<ResourceProvider> provider2, u20.a_2<FlavourProvider> provider3, u20.a_2<GarveRixRouter> provider4, u20.a_2<SchedulerProvider> provider5, u20.a_2<DataRepository> provider6, u20.a_2<FeatureFlags> provider7) {
        return new GarveRixPresenterFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    public static GarveRixPresenter createInstance(u20.a_2<Analytics2> provider, u20.a_2<ResourceProvider> provider2, u20.a_2<FlavourProvider> provider3, u20.a_2<GarveRixRouter> provider4, u20.a_2<SchedulerProvider> provider5, u20.a_2<DataRepository> provider6, u20.a_2<FeatureFlags> provider7) {
        // Only six values go to the constructor. Feature flags are injected afterwards, so the
        // constructor cannot see them.
        GarveRixPresenter garveRixPresenter = new GarveRixPresenter(provider.get(), provider2.get(), provider3.get(), provider4.get(), provider5.get(), provider6.get());
        BasePresenterInjector.injectFeatureFlags(garveRixPresenter, provider7.get());
        return garveRixPresenter;
    }

    @Override
    public GarveRixPresenter get() {
        // Arguments must follow the constructor's parameter order, not the field declaration
        // order.
        return createInstance(this.analyticsProvider, this.resourceProvider, this.flavourProvider, this.routerProvider, this.schedulerProvider, this.dataProvider, this.flagsProvider);
    }
}
