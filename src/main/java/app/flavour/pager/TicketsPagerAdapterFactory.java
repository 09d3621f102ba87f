/*
 * Creates FlavourPagerAdapter instances for Dagger. The factory keeps providers for a
 * FragmentManager and a FlavourProvider. Its get() passes them to the static newInstance, which
 * resolves both and builds a fresh adapter on each call, so nothing is cached in this class.
 */
package app.flavour.pager;

import flavour.FlavourProvider;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TicketsPagerAdapterFactory implements Factory<FlavourPagerAdapter> {
  private final Provider<FragmentManager> fragmentManagerProvider;

  private final Provider<FlavourProvider> sessionProvider;

  public TicketsPagerAdapterFactory(
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<FlavourProvider> sessionProvider) {
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public FlavourPagerAdapter get() {
    return newInstance(fragmentManagerProvider, sessionProvider);
  }

  public static TicketsPagerAdapterFactory create(
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<FlavourProvider> sessionProvider) {
    return new TicketsPagerAdapterFactory(fragmentManagerProvider, sessionProvider);
  }

  public static FlavourPagerAdapter newInstance(
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<FlavourProvider> sessionProvider) {
    // Each provider is resolved once per adapter. Whether repeated calls share a manager or
    // session depends on how those providers are scoped.
    return new FlavourPagerAdapter(fragmentManagerProvider.get(), sessionProvider.get());
  }
}
