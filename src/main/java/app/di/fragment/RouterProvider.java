package app.di.fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import routing.Router;
import routing.RouterImpl;

/**
 * Dagger factory for Router: each get() takes a RouterImpl from the injected provider and passes
 * it to FragmentModule.provideRouter, which returns it unchanged as the interface type. A null
 * result makes provideNonNull throw NullPointerException.
 */
public final class RouterProvider implements Factory<Router> {
    private final FragmentModule module;

    private final Provider<RouterImpl> providerProvider;

    public RouterProvider(FragmentModule module, Provider<RouterImpl> providerProvider) {
        this.module = module;
        this.providerProvider = providerProvider;
    }

    public static RouterProvider create(FragmentModule module,
            Provider<RouterImpl> providerProvider) {
        return new RouterProvider(module, providerProvider);
    }

    public static Router provideInstance(FragmentModule module,
            Provider<RouterImpl> providerProvider) {
        // Whether callers share one RouterImpl depends only on providerProvider, which is asked on
        // every request.
        return provideNonNull(module, providerProvider.get());
    }

    public static Router provideNonNull(FragmentModule module, RouterImpl provider) {
        return Preconditions.checkNotNull(module.provideRouter(provider), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Router get() {
        return provideInstance(module, providerProvider);
    }
}
