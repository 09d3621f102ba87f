/*
 * Dagger factory that exposes a TicketsTabPresenter as the TicketsTabView binding. Each get
 * resolves the presenter from its Provider and passes it through FragmentModule.provideDelegate,
 * which returns that same object. Whether view and presenter are one shared instance therefore
 * depends on the presenter provider's scope.
 */
package prirovex;

import app.flavour.pager.TicketsTabPresenter;
import app.flavour.pager.TicketsTabView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DelegateProvider implements Factory<TicketsTabView> {
  private final FragmentModule module;

  /**
   * Resolved again on every get call.
   */
  private final Provider<TicketsTabPresenter> delegateProvider;

  public DelegateProvider(
      FragmentModule module,
      Provider<TicketsTabPresenter> delegateProvider) {
    this.module = module;
    this.delegateProvider = delegateProvider;
  }

  @Override
  public TicketsTabView get() {
    return provide(module, delegateProvider);
  }

  public static DelegateProvider create(
      FragmentModule module, Provider<TicketsTabPresenter> delegateProvider) {
    return new DelegateProvider(module, delegateProvider);
  }

  public static TicketsTabView provideDelegate(
      FragmentModule instance, TicketsTabPresenter delegate) {
    // provideDelegate hands back the presenter unchanged. The null check guards against the
    // presenter provider returning null.
    return Preconditions.checkNotNull(instance.provideDelegate(delegate), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TicketsTabView provide(
      FragmentModule instance, Provider<TicketsTabPresenter> delegateProvider) {
    return provideDelegate(instance, delegateProvider.get());
  }
}
