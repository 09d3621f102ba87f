/*
 * Yields a new SearchModel on each get() by calling BriteRoModule.provideSearchModel, and rejects
 * a null result with a NullPointerException.
 */
package britero;

import searchmodel.SearchModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public final class SearchModelFactory implements Factory<SearchModel> {
    private final BriteRoModule module;

    public SearchModelFactory(BriteRoModule module) {
        this.module = module;
    }

    public static SearchModelFactory create(BriteRoModule module) {
        return new SearchModelFactory(module);
    }

    public static SearchModel provideInstance(BriteRoModule module) {
        // No dependencies need resolving, so this only forwards to proxyProvideInstance.
        return proxyProvideInstance(module);
    }

    public static SearchModel proxyProvideInstance(BriteRoModule module) {
        return Preconditions.checkNotNull(module.provideSearchModel(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SearchModel get() {
        return provideInstance(module);
    }
}
