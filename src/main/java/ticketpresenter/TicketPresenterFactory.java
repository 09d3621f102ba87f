package ticketpresenter;

import resources.ResourceProvider;

import com.selridex.app.persistence.SecureStorageManager;

import config.ConfigManager2;

import datasource.DataSource;

import selvodor.SelvoDorController;

import scheduling.SchedulerProvider;

import app.api.transport.TicketBackendApi;

import t10.d_2;

import u20.a_2;

import connectivity.ConnectivityChecker;

/**
 * Builds a TicketPresenterImpl from eight holders. Nothing is cached here: each get() asks every
 * holder for a value and creates a new presenter.
 */
public final class TicketPresenterFactory implements d_2<TicketPresenterImpl> {
  private final a_2<SelvoDorController> viewProvider;
  private final a_2<DataSource> ticketRepositoryProvider;
  private final a_2<TicketBackendApi> ticketServiceProvider;
  private final a_2<SchedulerProvider> schedulersProvider;
  private final a_2<ConnectivityChecker> connectivityProvider;
  private final a_2<SecureStorageManager> secureStorageProvider;
  private final a_2<ResourceProvider> resourcesProvider;
  private final a_2<ConfigManager2> featureFlagsProvider;

  /**
   * The holders are stored as given, and none is read until a presenter is built.
   */
  public TicketPresenterFactory(
    a_2<SelvoDorController> viewProvider,
    a_2<DataSource> ticketRepositoryProvider,
    a_2<TicketBackendApi> ticketServiceProvider,
    a_2<SchedulerProvider> schedulersProvider,
    a_2<ConnectivityChecker> connectivityProvider,
    a_2<SecureStorageManager> secureStorageProvider,
    a_2<ResourceProvider> resourcesProvider,
    a_2<ConfigManager2> featureFlagsProvider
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
   * Static shortcut to the constructor, taking the arguments in the same order.
   */
  public static TicketPresenterFactory create(
    a_2<SelvoDorController> viewProvider,
    a_2<DataSource> ticketRepositoryProvider,
    a_2<TicketBackendApi> ticketServiceProvider,
    a_2<SchedulerProvider> schedulersProvider,
    a_2<ConnectivityChecker> connectivityProvider,
    a_2<SecureStorageManager> secureStorageProvider,
    a_2<ResourceProvider> resourcesProvider,
    a_2<ConfigManager2> featureFlagsProvider
  ) {
    return new TicketPresenterFactory(viewProvider, ticketRepositoryProvider, ticketServiceProvider, schedulersProvider, connectivityProvider, secureStorageProvider, resourcesProvider, featureFlagsProvider);
  }

  /**
   * The arguments must follow TicketPresenterImpl's constructor order. Each holder's get() is
   * called exactly once per presenter built.
   */
  public static TicketPresenterImpl newInstance(
    a_2<SelvoDorController> viewProvider,
    a_2<DataSource> ticketRepositoryProvider,
    a_2<TicketBackendApi> ticketServiceProvider,
    a_2<SchedulerProvider> schedulersProvider,
    a_2<ConnectivityChecker> connectivityProvider,
    a_2<SecureStorageManager> secureStorageProvider,
    a_2<ResourceProvider> resourcesProvider,
    a_2<ConfigManager2> featureFlagsProvider
  ) {
    return new TicketPresenterImpl(viewProvider.get(), ticketRepositoryProvider.get(), ticketServiceProvider.get(), schedulersProvider.get(), connectivityProvider.get(), secureStorageProvider.get(), resourcesProvider.get(), featureFlagsProvider.get());
  }

  @Override
  public TicketPresenterImpl get() {
    return newInstance(viewProvider, ticketRepositoryProvider, ticketServiceProvider, schedulersProvider, connectivityProvider, secureStorageProvider, resourcesProvider, featureFlagsProvider);
  }
}
