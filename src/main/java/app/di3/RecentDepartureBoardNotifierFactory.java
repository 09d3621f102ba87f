package app.di3;

import com.selridex.app.persistence.notifyrecentchanged.OnRecentDepartureBoardChangedNotifier;
import com.selridex.app.persistence.notifyrecentchanged.OnRecentDepartureBoardChangedNotifierImpl;
import t10.d_2;
import t10.g_2;
import u20.a_2;

/**
 * Exposes the Impl from notifierProvider as OnRecentDepartureBoardChangedNotifier by passing it
 * through the module's provideRecentDepartureBoardNotifier. notifierProvider is asked again on
 * each get().
 */
public final class RecentDepartureBoardNotifierFactory implements d_2<OnRecentDepartureBoardChangedNotifier> {
  private final AppModule module;

  private final a_2<OnRecentDepartureBoardChangedNotifierImpl> notifierProvider;

  public RecentDepartureBoardNotifierFactory(AppModule module,
      a_2<OnRecentDepartureBoardChangedNotifierImpl> notifierProvider) {
    this.module = module;
    this.notifierProvider = notifierProvider;
  }

  @Override
  public OnRecentDepartureBoardChangedNotifier get() {
    return proxyProvideRecentDepartureBoardNotifier(module, notifierProvider);
  }

  public static RecentDepartureBoardNotifierFactory create(
      AppModule module, a_2<OnRecentDepartureBoardChangedNotifierImpl> notifierProvider) {
    return new RecentDepartureBoardNotifierFactory(module, notifierProvider);
  }

  public static OnRecentDepartureBoardChangedNotifier proxyProvideRecentDepartureBoardNotifier(
      AppModule instance, a_2<OnRecentDepartureBoardChangedNotifierImpl> notifierProvider) {
    return provideRecentDepartureBoardNotifier(instance, notifierProvider.get());
  }

  public static OnRecentDepartureBoardChangedNotifier provideRecentDepartureBoardNotifier(
      AppModule instance, OnRecentDepartureBoardChangedNotifierImpl notifierProvider) {
    // Callers see only the interface type. The message states the module's result must not be
    // null.
    return g_2.c(instance.provideRecentDepartureBoardNotifier(notifierProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
