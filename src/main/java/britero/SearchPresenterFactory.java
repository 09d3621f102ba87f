/*
 * Supplies SearchSavedPlacesPresenter by taking a SearchSavedPlacesInteractor from its provider
 * and passing it through BriteRoModule.bindSearchPresenter, which returns the interactor itself
 * under the presenter type. bindSearchPresenter has no access modifier, so only code in package
 * britero, such as this factory, can call it. A null interactor makes proxyProvideInstance throw a
 * NullPointerException.
 */
package britero;

import savedplaces.SearchSavedPlacesInteractor;
import savedplaces.SearchSavedPlacesPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class SearchPresenterFactory implements Factory<SearchSavedPlacesPresenter> {
    private final BriteRoModule module;

    /**
     * Queried on every get(); whether the same interactor comes back each time is up to the
     * provider.
     */
    private final Provider<SearchSavedPlacesInteractor> presenterProvider;

    public SearchPresenterFactory(BriteRoModule module,
                                  Provider<SearchSavedPlacesInteractor> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    public static SearchPresenterFactory create(BriteRoModule module,
                                                Provider<SearchSavedPlacesInteractor> presenterProvider) {
        return new SearchPresenterFactory(module, presenterProvider);
    }

    public static SearchSavedPlacesPresenter provideInstance(BriteRoModule module,
                                                             Provider<SearchSavedPlacesInteractor> presenterProvider) {
        return proxyProvideInstance(module, presenterProvider.get());
    }

    public static SearchSavedPlacesPresenter proxyProvideInstance(BriteRoModule module,
                                                                  SearchSavedPlacesInteractor presenter) {
        return Preconditions.checkNotNull(module.bindSearchPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SearchSavedPlacesPresenter get() {
        return provideInstance(module, presenterProvider);
    }
}
