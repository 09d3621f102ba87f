package app.elbelio;

import livetimes.RecentStationsPresenter;

import recentlist.RecentStationsAdapter;

import t10.d_2;

import u20.a_2;

public final class RecentStationsFragmentFactory implements d_2<RecentStationsFragment> {
  private final a_2<RecentStationsPresenter> presenterProvider;

  private final a_2<RecentStationsAdapter> adapterProvider;

  public RecentStationsFragmentFactory(a_2<RecentStationsPresenter> presenterProvider,
      a_2<RecentStationsAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public RecentStationsFragment get() {
    return newInstance(presenterProvider, adapterProvider);
  }

  public static RecentStationsFragmentFactory create(
      a_2<RecentStationsPresenter> presenterProvider,
      a_2<RecentStationsAdapter> adapterProvider) {
    return new RecentStationsFragmentFactory(presenterProvider, adapterProvider);
  }

  public static RecentStationsFragment newInstance(
      a_2<RecentStationsPresenter> presenterProvider,
      a_2<RecentStationsAdapter> adapterProvider) {
    // The presenter is set twice, by the constructor and then by injectPresenter, so the field
    // keeps the value from the second get() call.
    RecentStationsFragment instance = new RecentStationsFragment(presenterProvider.get());
    RecentStationsFragmentInjector.injectPresenter(instance, presenterProvider.get());
    // The adapter arrives only by field injection and must be set before onViewCreated runs.
    RecentStationsFragmentInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }
}
