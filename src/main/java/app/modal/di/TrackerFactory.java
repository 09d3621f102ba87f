/*
 * Binds TrackerImpl to Tracker: each get() pulls an implementation from trackerProvider, passes it
 * through ModalWebViewModule.provideTracker, which returns it unchanged, and checks the result is
 * non-null.
 */
package app.modal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tracking.Tracker;
import tracking.TrackerImpl;

public final class TrackerFactory implements Factory<Tracker> {
  private final ModalWebViewModule module;

  /**
   * Queried anew on each get(); this class keeps no Tracker.
   */
  private final Provider<TrackerImpl> trackerProvider;

  public TrackerFactory(ModalWebViewModule module, Provider<TrackerImpl> trackerProvider) {
    this.module = module;
    this.trackerProvider = trackerProvider;
  }

  public static TrackerFactory create(ModalWebViewModule module,
                                      Provider<TrackerImpl> trackerProvider) {
    return new TrackerFactory(module, trackerProvider);
  }

  public static Tracker provideTracker(ModalWebViewModule module,
                                       Provider<TrackerImpl> trackerProvider) {
    // Static path for callers holding a Provider; it resolves the provider, then shares
    // provideTrackerNonNull with get().
    return provideTrackerNonNull(module, trackerProvider.get());
  }

  public static Tracker provideTrackerNonNull(ModalWebViewModule module,
                                              TrackerImpl tracker) {
    // Throws NullPointerException with this message for a null tracker.
    return Preconditions.checkNotNull(module.provideTracker(tracker), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Tracker get() {
    return provideTracker(this.module, this.trackerProvider);
  }
}
