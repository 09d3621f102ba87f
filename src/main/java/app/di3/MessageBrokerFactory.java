package app.di3;

import network.CookieHelper;
import network.MessageBrokerConfig;
import t10.d_2;
import t10.g_2;
import u20.a_2;

/**
 * Despite its name, this yields a CookieHelper, which the module's provideMessageBroker builds
 * from the MessageBrokerConfig in brokerProvider.
 */
public final class MessageBrokerFactory implements d_2<CookieHelper> {
  private final AppModule module;

  private final a_2<MessageBrokerConfig> brokerProvider;

  public MessageBrokerFactory(AppModule module, a_2<MessageBrokerConfig> brokerProvider) {
    this.module = module;
    this.brokerProvider = brokerProvider;
  }

  @Override
  public CookieHelper get() {
    return proxyProvideMessageBroker(module, brokerProvider);
  }

  public static MessageBrokerFactory create(AppModule module,
      a_2<MessageBrokerConfig> brokerProvider) {
    return new MessageBrokerFactory(module, brokerProvider);
  }

  public static CookieHelper proxyProvideMessageBroker(AppModule instance,
      a_2<MessageBrokerConfig> brokerProvider) {
    // The config is fetched on each get(), and nothing is cached.
    return provideMessageBroker(instance, brokerProvider.get());
  }

  public static CookieHelper provideMessageBroker(AppModule instance,
      MessageBrokerConfig brokerProvider) {
    return g_2.c(instance.provideMessageBroker(brokerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
