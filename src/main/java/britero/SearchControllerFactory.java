/*
 * Builds a SearchController on each get() by pulling a SearchModel from its provider and passing
 * it to BriteRoModule.provideSearchController. The static create and provideInstance methods let
 * callers build the factory, or an instance, without holding one. proxyProvideInstance rejects a
 * null result with a NullPointerException carrying the fixed message.
 */
package britero;

import searchcontroller.SearchController;

import searchmodel.SearchModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class SearchControllerFactory implements Factory<SearchController> {
    private final BriteRoModule module;

    /**
     * Supplies the model, not a controller; it is queried once per get(), so each controller gets
     * whatever model this provider returns at that moment.
     */
    private final Provider<SearchModel> controllerProvider;

    public SearchControllerFactory(BriteRoModule module,
                                   Provider<SearchModel> controllerProvider) {
        this.module = module;
        this.controllerProvider = controllerProvider;
    }

    public static SearchControllerFactory create(BriteRoModule module,
                                                 Provider<SearchModel> controllerProvider) {
        return new SearchControllerFactory(module, controllerProvider);
    }

    public static SearchController provideInstance(BriteRoModule module,
                                                   Provider<SearchModel> controllerProvider) {
        return proxyProvideInstance(module, controllerProvider.get());
    }

    public static SearchController proxyProvideInstance(BriteRoModule module,
                                                        SearchModel controller) {
        return Preconditions.checkNotNull(module.provideSearchController(controller), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SearchController get() {
        return provideInstance(module, controllerProvider);
    }
}
