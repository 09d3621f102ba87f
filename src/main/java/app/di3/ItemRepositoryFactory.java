/*
 * Supplies an ItemRepository by handing an ItemStore from repositoryProvider to the module's
 * provideItemRepository on each get(), with no caching in the factory. A null returned by the
 * module raises NullPointerException with the standard message instead of reaching the injection
 * site.
 */
package app.di3;

import core.ItemRepository;
import core.ItemStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ItemRepositoryFactory implements Factory<ItemRepository> {
  private final AppModule module;

  private final Provider<ItemStore> repositoryProvider;

  public ItemRepositoryFactory(AppModule module, Provider<ItemStore> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ItemRepository get() {
    return proxyProvideItemRepository(module, repositoryProvider);
  }

  public static ItemRepositoryFactory create(AppModule module,
      Provider<ItemStore> repositoryProvider) {
    return new ItemRepositoryFactory(module, repositoryProvider);
  }

  public static ItemRepository proxyProvideItemRepository(AppModule instance,
      Provider<ItemStore> repositoryProvider) {
    // repositoryProvider.get() runs once per call, so a provider that creates new stores yields a
    // new store for each repository.
    return provideItemRepository(instance, repositoryProvider.get());
  }

  public static ItemRepository provideItemRepository(AppModule instance,
      ItemStore repositoryProvider) {
    return Preconditions.checkNotNull(instance.provideItemRepository(repositoryProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
