/*
 * Static helpers that write the fragment's package-private adapter and presenter fields directly;
 * they do no null checks and overwrite any value already set.
 */
package app.elbelio;

import livetimes.RecentStationsPresenter;

import recentlist.RecentStationsAdapter;

public final class RecentStationsFragmentInjector {
  public static void injectAdapter(RecentStationsFragment instance,
      RecentStationsAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectPresenter(RecentStationsFragment instance,
      RecentStationsPresenter presenter) {
    instance.presenter = presenter;
  }
}
