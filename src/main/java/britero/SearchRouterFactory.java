/*
 * Supplies SearchRouter by fetching a SearchNavigation from its provider and returning it through
 * BriteRoModule.bindSearchRouter, which gives back the same object typed as the router interface.
 * The static create method builds the factory, and the static provideInstance builds an instance
 * without one. A null from the provider ends in a NullPointerException from proxyProvideInstance.
 */
package britero;

import searchrouting.SearchNavigation;
import searchrouting.SearchRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class SearchRouterFactory implements Factory<SearchRouter> {
    private final BriteRoModule module;

    private final Provider<SearchNavigation> routerProvider;

    public SearchRouterFactory(BriteRoModule module,
                               Provider<SearchNavigation> routerProvider) {
        this.module = module;
        this.routerProvider = routerProvider;
    }

    public static SearchRouterFactory create(BriteRoModule module,
                                             Provider<SearchNavigation> routerProvider) {
        return new SearchRouterFactory(module, routerProvider);
    }

    public static SearchRouter provideInstance(BriteRoModule module,
                                               Provider<SearchNavigation> routerProvider) {
        return proxyProvideInstance(module, routerProvider.get());
    }

    /**
     * Takes an already resolved SearchNavigation, so a caller that holds one can skip the
     * provider.
     */
    public static SearchRouter proxyProvideInstance(BriteRoModule module,
                                                    SearchNavigation router) {
        return Preconditions.checkNotNull(module.bindSearchRouter(router), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SearchRouter get() {
        return provideInstance(module, routerProvider);
    }
}
