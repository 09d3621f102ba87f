/*
 * Supplies LoadStateView by taking a LoadStateViewImpl from sourceProvider and passing it through
 * FragmentModule.provideRepository, which returns it unchanged under the interface type. get() and
 * the static provideRepository both resolve the provider first, then provideRepositoryNonNull does
 * the module call and null check.
 */
package app.fragment.di;

import app.loadstate.LoadStateView;
import app.loadstate.LoadStateViewImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryFactory implements Factory<LoadStateView> {
  private final FragmentModule module;

  /**
   * Queried anew on each get(); no instance is held here.
   */
  private final Provider<LoadStateViewImpl> sourceProvider;

  public RepositoryFactory(FragmentModule module, Provider<LoadStateViewImpl> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  public static RepositoryFactory create(FragmentModule module,
                                         Provider<LoadStateViewImpl> sourceProvider) {
    return new RepositoryFactory(module, sourceProvider);
  }

  public static LoadStateView provideRepository(FragmentModule module,
                                                Provider<LoadStateViewImpl> sourceProvider) {
    return provideRepositoryNonNull(module, sourceProvider.get());
  }

  public static LoadStateView provideRepositoryNonNull(FragmentModule module,
                                                       LoadStateViewImpl source) {
    // Throws NullPointerException with this message when the source is null.
    return Preconditions.checkNotNull(module.provideRepository(source), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LoadStateView get() {
    return provideRepository(this.module, this.sourceProvider);
  }
}
