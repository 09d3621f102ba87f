/*
 * Dagger factory for the ZenlaNexView binding. get() calls provideInstance, which passes the
 * provider's fragment to proxyProvideFavouriteFilter, and that method runs
 * RealtimeTabModule.bindFavouriteFilter under a null check. The static create, provideInstance and
 * proxy methods let callers build this factory or run the module step without keeping an instance.
 */
package app.di.realtime;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import zenlanex.ZenlaNexFragment;
import zenlanex.ZenlaNexView;

/**
 * Exposes a ZenlaNexFragment as ZenlaNexView. The module returns the same fragment it is
 * given.
 */
public final class FavouriteFilterFactory implements Factory<ZenlaNexView> {
    private final RealtimeTabModule module;

    /**
     * Source of the ZenlaNexFragment that each get() hands out under the view type.
     */
    private final Provider<ZenlaNexFragment> filterProvider;

    public FavouriteFilterFactory(RealtimeTabModule module,
                                  Provider<ZenlaNexFragment> filterProvider) {
        this.module = module;
        this.filterProvider = filterProvider;
    }

    public static FavouriteFilterFactory create(RealtimeTabModule module,
                                                Provider<ZenlaNexFragment> filterProvider) {
        return new FavouriteFilterFactory(module, filterProvider);
    }

    /**
     * Takes a ZenlaNexFragment from filterProvider on every call, so whether it is shared
     * depends on that provider's binding.
     */
    public static ZenlaNexView provideInstance(RealtimeTabModule module,
                                                  Provider<ZenlaNexFragment> filterProvider) {
        return proxyProvideFavouriteFilter(module, filterProvider.get());
    }

    public static ZenlaNexView proxyProvideFavouriteFilter(RealtimeTabModule instance,
                                                              ZenlaNexFragment filter) {
        // With the argument passed straight back, checkNotNull can throw NullPointerException only
        // when filterProvider supplied null.
        return Preconditions.checkNotNull(instance.bindFavouriteFilter(filter), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ZenlaNexView get() {
        return provideInstance(module, filterProvider);
    }
}
