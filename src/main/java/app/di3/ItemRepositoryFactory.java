package app.di3;

import core.ItemRepository;
import core.ItemStore;
import t10.d_2;
import t10.g_2;
import u20.a_2;

/**
 * Yields an ItemRepository that the module builds from an ItemStore. Despite the field name,
 * repositoryProvider supplies the store, not the repository.
 */
public final class ItemRepositoryFactory implements d_2<ItemRepository> {
  private final AppModule module;

  private final a_2<ItemStore> repositoryProvider;

  public ItemRepositoryFactory(AppModule module, a_2<ItemStore> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ItemRepository get() {
    return proxyProvideItemRepository(module, repositoryProvider);
  }

  public static ItemRepositoryFactory create(AppModule module,
      a_2<ItemStore> repositoryProvider) {
    return new ItemRepositoryFactory(module, repositoryProvider);
  }

  public static ItemRepository proxyProvideItemRepository(AppModule instance,
      a_2<ItemStore> repositoryProvider) {
    // The store is fetched on every call, so no ItemStore is held between get() calls.
    return provideItemRepository(instance, repositoryProvider.get());
  }

  public static ItemRepository provideItemRepository(AppModule instance,
      ItemStore repositoryProvider) {
    return g_2.c(instance.provideItemRepository(repositoryProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
