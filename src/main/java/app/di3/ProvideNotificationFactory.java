/*
 * Adapts a NotifierSource into a Notifier by passing it to HostActivityBase.adaptRecyclerContract.
 * get() resolves the source, then proxyProvide makes the call and null-checks the Notifier.
 */
package app.di3;

import app.notifier.Notifier;
import app.notifier.NotifierSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideNotificationFactory implements Factory<Notifier> {
  /**
   * Supplies adaptRecyclerContract and is kept for the factory's lifetime.
   */
  private final HostActivityBase module;

  /**
   * Gives the NotifierSource argument, fetched again on every get().
   */
  private final Provider<NotifierSource> providerProvider;

  public ProvideNotificationFactory(HostActivityBase module,
      Provider<NotifierSource> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  public static ProvideNotificationFactory create(HostActivityBase module,
      Provider<NotifierSource> providerProvider) {
    return new ProvideNotificationFactory(module, providerProvider);
  }

  public static Notifier provideFromProvider(HostActivityBase module,
      Provider<NotifierSource> providerProvider) {
    return proxyProvide(module, providerProvider.get());
  }

  public static Notifier proxyProvide(HostActivityBase instance,
      NotifierSource provider) {
    // Throws NullPointerException when adaptRecyclerContract returns null, instead of passing null
    // on.
    return Preconditions.checkNotNull(instance.adaptRecyclerContract(provider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Notifier get() {
    return provideFromProvider(module, providerProvider);
  }
}
