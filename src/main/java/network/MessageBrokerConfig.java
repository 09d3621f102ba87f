package network;

/** What AppModule.provideMessageBroker builds the CookieHelper from. */
public class MessageBrokerConfig {
}
