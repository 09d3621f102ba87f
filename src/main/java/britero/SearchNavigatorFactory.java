/*
 * Supplies the SearchLocationView by taking a SearchNavigatorDependency from its provider and
 * passing it through BriteRoModule.provideSearchNavigator, which hands back the same object under
 * the view type. Each get() queries the provider afresh. proxyProvideInstance throws a
 * NullPointerException with the fixed message if the result is null, so a null dependency fails
 * here rather than later.
 */
package britero;

import app.search.SearchLocationView;

import searchnavigator.SearchNavigatorDependency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class SearchNavigatorFactory implements Factory<SearchLocationView> {
    private final BriteRoModule module;

    private final Provider<SearchNavigatorDependency> navigatorProvider;

    public SearchNavigatorFactory(BriteRoModule module,
                                  Provider<SearchNavigatorDependency> navigatorProvider) {
        this.module = module;
        this.navigatorProvider = navigatorProvider;
    }

    public static SearchLocationView provideInstance(BriteRoModule module,
                                                     Provider<SearchNavigatorDependency> navigatorProvider) {
        // The provider is resolved first, so any failure inside it surfaces before the module is
        // called.
        return proxyProvideInstance(module, navigatorProvider.get());
    }

    public static SearchNavigatorFactory create(BriteRoModule module,
                                                Provider<SearchNavigatorDependency> navigatorProvider) {
        return new SearchNavigatorFactory(module, navigatorProvider);
    }

    public static SearchLocationView proxyProvideInstance(BriteRoModule module,
                                                          SearchNavigatorDependency navigationScreen) {
        return Preconditions.checkNotNull(module.provideSearchNavigator(navigationScreen), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SearchLocationView get() {
        return provideInstance(module, navigatorProvider);
    }
}
