/*
 * Dagger factory that builds TicketPresenterImpl instances from eight injected providers. The
 * constructor and create() only store the providers, and get() delegates to newInstance(), which
 * resolves every provider and calls the presenter constructor. Nothing is cached here, so each
 * get() yields a new presenter. Its dependencies are taken fresh from the providers, and the
 * providers' own scoping decides whether those dependencies are shared between presenters.
 */
package ticketpresenter;

import providers.ResourceProvider;

import com.selridex.app.persistence.SecureStorageManager;

import config.ConfigManager2;

import datasource.DataSource;

import selvodor.SelvoDorController;

import mt.SchedulerProvider;

import app.api.transport.TicketBackendApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import connectivity.ConnectivityChecker;

public final class TicketPresenterFactory implements Factory<TicketPresenterImpl> {
  /**
   * Each field holds a Provider rather than a dependency, so nothing is resolved until get() runs.
   */
  private final Provider<SelvoDorController> viewProvider;
  private final Provider<DataSource> ticketRepositoryProvider;
  private final Provider<TicketBackendApi> ticketServiceProvider;
  private final Provider<SchedulerProvider> schedulersProvider;
  private final Provider<ConnectivityChecker> connectivityProvider;
  private final Provider<SecureStorageManager> secureStorageProvider;
  private final Provider<ResourceProvider> resourcesProvider;
  private final Provider<ConfigManager2> featureFlagsProvider;

  public TicketPresenterFactory(
    Provider<SelvoDorController> viewProvider,
    Provider<DataSource> ticketRepositoryProvider,
    Provider<TicketBackendApi> ticketServiceProvider,
    Provider<SchedulerProvider> schedulersProvider,
    Provider<ConnectivityChecker> connectivityProvider,
    Provider<SecureStorageManager> secureStorageProvider,
    Provider<ResourceProvider> resourcesProvider,
    Provider<ConfigManager2> featureFlagsProvider
  ) {
    this.viewProvider = viewProvider;
    this.ticketRepositoryProvider = ticketRepositoryProvider;
    this.ticketServiceProvider = ticketServiceProvider;
    this.schedulersProvider = schedulersProvider;
    this.connectivityProvider = connectivityProvider;
    this.secureStorageProvider = secureStorageProvider;
    this.resourcesProvider = resourcesProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  /**
   * Static entry point equivalent to the constructor; it calls get() on none of the providers, so
   * no dependency is created here.
   */
  public static TicketPresenterFactory create(
    Provider<SelvoDorController> viewProvider,
    Provider<DataSource> ticketRepositoryProvider,
    Provider<TicketBackendApi> ticketServiceProvider,
    Provider<SchedulerProvider> schedulersProvider,
    Provider<ConnectivityChecker> connectivityProvider,
    Provider<SecureStorageManager> secureStorageProvider,
    Provider<ResourceProvider> resourcesProvider,
    Provider<ConfigManager2> featureFlagsProvider
  ) {
    return new TicketPresenterFactory(viewProvider, ticketRepositoryProvider, ticketServiceProvider, schedulersProvider, connectivityProvider, secureStorageProvider, resourcesProvider, featureFlagsProvider);
  }

  /**
   * Usable without a factory instance. Each provider gets one get() call, and the results are
   * passed by position, so their order must match TicketPresenterImpl's constructor.
   */
  public static TicketPresenterImpl newInstance(
    Provider<SelvoDorController> viewProvider,
    Provider<DataSource> ticketRepositoryProvider,
    Provider<TicketBackendApi> ticketServiceProvider,
    Provider<SchedulerProvider> schedulersProvider,
    Provider<ConnectivityChecker> connectivityProvider,
    Provider<SecureStorageManager> secureStorageProvider,
    Provider<ResourceProvider> resourcesProvider,
    Provider<ConfigManager2> featureFlagsProvider
  ) {
    return new TicketPresenterImpl(viewProvider.get(), ticketRepositoryProvider.get(), ticketServiceProvider.get(), schedulersProvider.get(), connectivityProvider.get(), secureStorageProvider.get(), resourcesProvider.get(), featureFlagsProvider.get());
  }

  @Override
  public TicketPresenterImpl get() {
    // Passes the stored providers rather than resolved values, so every call of get() resolves
    // them anew inside newInstance.
    return newInstance(viewProvider, ticketRepositoryProvider, ticketServiceProvider, schedulersProvider, connectivityProvider, secureStorageProvider, resourcesProvider, featureFlagsProvider);
  }
}
