/*
 * Supplies AccountSession instances to Dagger. The class keeps nine providers, and every get()
 * call goes through provideFromProviders. That method asks each provider for one value and passes
 * the nine values to the AccountSession constructor. No instance is kept here, so each get()
 * builds a new AccountSession; whether its dependencies are new or shared depends on how each
 * provider is bound.
 */
package app.account;

import com.selridex.app.persistence.SecureStorageManager;

import java.util.Set;

import cookie.CookieHelper;

import app.resources.FeatureToggleProvider;

import authflow.AuthDao;

import marketing.TealiumAnalytics;

import reporting.AnalyticsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountRepositoryFactory implements Factory<AccountSession> {
  private final Provider<TicketRepository> repositoryProvider;

  private final Provider<SecureStorageManager> secureStorageProvider;

  /**
   * Provides the AnalyticsManager, the third constructor argument; go by the generic type rather
   * than the field name.
   */
  private final Provider<AnalyticsManager> preferencesProvider;

  private final Provider<CookieHelper> networkProvider;

  /**
   * Provider of a set of TicketCallback hooks; the set is handed to AccountSession as a whole,
   * even when empty.
   */
  private final Provider<Set<TicketCallback>> interceptorsProvider;

  private final Provider<Set<RefreshCallback>> listenersProvider;

  private final Provider<FeatureToggleProvider> sessionProvider;

  private final Provider<AuthDao> tokenProvider;

  private final Provider<TealiumAnalytics> analyticsProvider;

  public AccountRepositoryFactory(Provider<TicketRepository> repositoryProvider,
      Provider<SecureStorageManager> secureStorageProvider,
      Provider<AnalyticsManager> preferencesProvider, Provider<CookieHelper> networkProvider,
      Provider<Set<TicketCallback>> interceptorsProvider,
      Provider<Set<RefreshCallback>> listenersProvider,
      Provider<FeatureToggleProvider> sessionProvider, Provider<AuthDao> tokenProvider,
      Provider<TealiumAnalytics> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.secureStorageProvider = secureStorageProvider;
    this.preferencesProvider = preferencesProvider;
    this.networkProvider = networkProvider;
    this.interceptorsProvider = interceptorsProvider;
    this.listenersProvider = listenersProvider;
    this.sessionProvider = sessionProvider;
    this.tokenProvider = tokenProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Static entry for generated component code; it only wraps the constructor and keeps the same
   * nine-provider order.
   */
  public static AccountRepositoryFactory create(Provider<TicketRepository> repositoryProvider,
      Provider<SecureStorageManager> secureStorageProvider,
      Provider<AnalyticsManager> preferencesProvider, Provider<CookieHelper> networkProvider,
      Provider<Set<TicketCallback>> interceptorsProvider,
      Provider<Set<RefreshCallback>> listenersProvider,
      Provider<FeatureToggleProvider> sessionProvider, Provider<AuthDao> tokenProvider,
      Provider<TealiumAnalytics> analyticsProvider) {
    return new AccountRepositoryFactory(repositoryProvider, secureStorageProvider, preferencesProvider, networkProvider, interceptorsProvider, listenersProvider, sessionProvider, tokenProvider, analyticsProvider);
  }

  public static AccountSession provideFromProviders(
      Provider<TicketRepository> repositoryProvider,
      Provider<SecureStorageManager> secureStorageProvider,
      Provider<AnalyticsManager> preferencesProvider, Provider<CookieHelper> networkProvider,
      Provider<Set<TicketCallback>> interceptorsProvider,
      Provider<Set<RefreshCallback>> listenersProvider,
      Provider<FeatureToggleProvider> sessionProvider, Provider<AuthDao> tokenProvider,
      Provider<TealiumAnalytics> analyticsProvider) {
    // Argument order must match AccountSession's constructor: ticket repository, secure storage,
    // analytics manager, cookie helper, ticket callbacks, refresh callbacks, feature toggles, auth
    // DAO, then Tealium analytics. Each provider is asked once per call.
    return new AccountSession(repositoryProvider.get(), secureStorageProvider.get(), preferencesProvider.get(), networkProvider.get(), interceptorsProvider.get(), listenersProvider.get(), sessionProvider.get(), tokenProvider.get(), analyticsProvider.get());
  }

  @Override
  public AccountSession get() {
    // Delegates to the static method so that code holding providers and code holding this factory
    // build the session the same way.
    return provideFromProviders(repositoryProvider, secureStorageProvider, preferencesProvider, networkProvider, interceptorsProvider, listenersProvider, sessionProvider, tokenProvider, analyticsProvider);
  }
}
