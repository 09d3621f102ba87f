/*
 * Binds OnRecentDepartureBoardChangedNotifier to an implementation: each get() resolves an
 * OnRecentDepartureBoardChangedNotifierImpl from notifierProvider and lets the module's
 * provideRecentDepartureBoardNotifier return it under the interface type. The factory holds only
 * the module and the provider, so every lookup repeats both the provider read and the module call.
 */
package app.di3;

import com.selridex.app.persistence.notifyrecentchanged.OnRecentDepartureBoardChangedNotifier;
import com.selridex.app.persistence.notifyrecentchanged.OnRecentDepartureBoardChangedNotifierImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RecentDepartureBoardNotifierFactory implements Factory<OnRecentDepartureBoardChangedNotifier> {
  private final AppModule module;

  private final Provider<OnRecentDepartureBoardChangedNotifierImpl> notifierProvider;

  public RecentDepartureBoardNotifierFactory(AppModule module,
      Provider<OnRecentDepartureBoardChangedNotifierImpl> notifierProvider) {
    this.module = module;
    this.notifierProvider = notifierProvider;
  }

  @Override
  public OnRecentDepartureBoardChangedNotifier get() {
    return proxyProvideRecentDepartureBoardNotifier(module, notifierProvider);
  }

  public static RecentDepartureBoardNotifierFactory create(
      AppModule module, Provider<OnRecentDepartureBoardChangedNotifierImpl> notifierProvider) {
    return new RecentDepartureBoardNotifierFactory(module, notifierProvider);
  }

  public static OnRecentDepartureBoardChangedNotifier proxyProvideRecentDepartureBoardNotifier(
      AppModule instance, Provider<OnRecentDepartureBoardChangedNotifierImpl> notifierProvider) {
    // Resolving the implementation before calling the module means a failing provider throws here
    // and the module is never reached.
    return provideRecentDepartureBoardNotifier(instance, notifierProvider.get());
  }

  public static OnRecentDepartureBoardChangedNotifier provideRecentDepartureBoardNotifier(
      AppModule instance, OnRecentDepartureBoardChangedNotifierImpl notifierProvider) {
    // A null from the module raises NullPointerException with this message, so consumers of the
    // interface never see null.
    return Preconditions.checkNotNull(instance.provideRecentDepartureBoardNotifier(notifierProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
