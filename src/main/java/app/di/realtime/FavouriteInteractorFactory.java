/*
 * Dagger factory for the MvpView binding. get() routes through provideInstance and
 * proxyProvideFavouriteInteractor to RealtimeTabModule.bindFavouriteInteractor and returns its
 * result under a null check. This factory constructs nothing itself; the object comes entirely
 * from favouriteProvider.
 */
package app.di.realtime;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mvp.MvpView;

import zenlanex.ZenlaNexView;

/**
 * Exposes a ZenlaNexView as MvpView. The module returns the same view it is given.
 */
public final class FavouriteInteractorFactory implements Factory<MvpView> {
    private final RealtimeTabModule module;

    /**
     * Supplies the ZenlaNexView that ends up typed as MvpView.
     */
    private final Provider<ZenlaNexView> favouriteProvider;

    public FavouriteInteractorFactory(RealtimeTabModule module,
                                      Provider<ZenlaNexView> favouriteProvider) {
        this.module = module;
        this.favouriteProvider = favouriteProvider;
    }

    public static FavouriteInteractorFactory create(RealtimeTabModule module,
                                                    Provider<ZenlaNexView> favouriteProvider) {
        return new FavouriteInteractorFactory(module, favouriteProvider);
    }

    /**
     * Takes a ZenlaNexView from favouriteProvider on each call.
     */
    public static MvpView provideInstance(RealtimeTabModule module,
                                          Provider<ZenlaNexView> favouriteProvider) {
        return proxyProvideFavouriteInteractor(module, favouriteProvider.get());
    }

    public static MvpView proxyProvideFavouriteInteractor(RealtimeTabModule instance,
                                                          ZenlaNexView favourite) {
        // Because bindFavouriteInteractor passes its argument through, a NullPointerException here
        // means favouriteProvider produced null.
        return Preconditions.checkNotNull(instance.bindFavouriteInteractor(favourite), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public MvpView get() {
        return provideInstance(module, favouriteProvider);
    }
}
