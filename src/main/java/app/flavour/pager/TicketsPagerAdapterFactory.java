package app.flavour.pager;

import app.common.FlavourProvider;

import androidx.fragment.app.FragmentManager;

import t10.d_2;
import u20.a_2;

/**
 * Builds a FlavourPagerAdapter from a fragment manager and a session. Each get() returns a new
 * adapter, so separate calls never share pages or fragments.
 */
public final class TicketsPagerAdapterFactory implements d_2<FlavourPagerAdapter> {
  private final a_2<FragmentManager> fragmentManagerProvider;

  private final a_2<FlavourProvider> sessionProvider;

  public TicketsPagerAdapterFactory(
      a_2<FragmentManager> fragmentManagerProvider,
      a_2<FlavourProvider> sessionProvider) {
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public FlavourPagerAdapter get() {
    return newInstance(fragmentManagerProvider, sessionProvider);
  }

  public static TicketsPagerAdapterFactory create(
      a_2<FragmentManager> fragmentManagerProvider,
      a_2<FlavourProvider> sessionProvider) {
    return new TicketsPagerAdapterFactory(fragmentManagerProvider, sessionProvider);
  }

  /**
   * Each provider is read once per call to supply the adapter's constructor arguments.
   */
  public static FlavourPagerAdapter newInstance(
      a_2<FragmentManager> fragmentManagerProvider,
      a_2<FlavourProvider> sessionProvider) {
    return new FlavourPagerAdapter(fragmentManagerProvider.get(), sessionProvider.get());
  }
}
