/*
 * Yields a CookieHelper built by the module's provideMessageBroker from a MessageBrokerConfig
 * taken from brokerProvider. Each get() reads the config anew and calls the module anew; a null
 * CookieHelper fails with NullPointerException.
 */
package app.di3;

import cookie.CookieHelper;
import network.MessageBrokerConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MessageBrokerFactory implements Factory<CookieHelper> {
  private final AppModule module;

  private final Provider<MessageBrokerConfig> brokerProvider;

  public MessageBrokerFactory(AppModule module, Provider<MessageBrokerConfig> brokerProvider) {
    this.module = module;
    this.brokerProvider = brokerProvider;
  }

  @Override
  public CookieHelper get() {
    return proxyProvideMessageBroker(module, brokerProvider);
  }

  public static MessageBrokerFactory create(AppModule module,
      Provider<MessageBrokerConfig> brokerProvider) {
    return new MessageBrokerFactory(module, brokerProvider);
  }

  public static CookieHelper proxyProvideMessageBroker(AppModule instance,
      Provider<MessageBrokerConfig> brokerProvider) {
    // Resolving the config here keeps provideMessageBroker usable on its own, with a config the
    // caller already has.
    return provideMessageBroker(instance, brokerProvider.get());
  }

  public static CookieHelper provideMessageBroker(AppModule instance,
      MessageBrokerConfig brokerProvider) {
    return Preconditions.checkNotNull(instance.provideMessageBroker(brokerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
