/*
 * Dagger factory for RecentStationsFragment. Each get() builds a new fragment from the presenter
 * and adapter providers, then sets both fields through RecentStationsFragmentInjector.
 */
package app.elbelio;

import livetimes.RecentStationsPresenter;

import recentlist.RecentStationsAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecentStationsFragmentFactory implements Factory<RecentStationsFragment> {
  private final Provider<RecentStationsPresenter> presenterProvider;

  private final Provider<RecentStationsAdapter> adapterProvider;

  public RecentStationsFragmentFactory(Provider<RecentStationsPresenter> presenterProvider,
      Provider<RecentStationsAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public RecentStationsFragment get() {
    return newInstance(presenterProvider, adapterProvider);
  }

  public static RecentStationsFragmentFactory create(
      Provider<RecentStationsPresenter> presenterProvider,
      Provider<RecentStationsAdapter> adapterProvider) {
    return new RecentStationsFragmentFactory(presenterProvider, adapterProvider);
  }

  public static RecentStationsFragment newInstance(
      Provider<RecentStationsPresenter> presenterProvider,
      Provider<RecentStationsAdapter> adapterProvider) {
    // The presenter provider is read twice, once for the constructor and again for field
    // injection, and the fragment keeps the second value. If the provider hands out a new object
    // per call, the constructor's presenter is discarded.
    RecentStationsFragment instance = new RecentStationsFragment(presenterProvider.get());
    RecentStationsFragmentInjector.injectPresenter(instance, presenterProvider.get());
    RecentStationsFragmentInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }
}
