package app.reserveseats;

import providers.ResourceProvider;

import app.api.transport.TicketBackendApi;
import app.reserveseats.injection.ReserveSeatsView;

/**
 * Builds a new presenter on every get(); nothing is cached here.
 */
public final class ReserveSeatsPresenter_Factory implements t10.d_2<ReserveSeatsPresenter> {
  private final u20.a_2<ReserveSeatsView> viewProvider;

  private final u20.a_2<TicketBackendApi> serviceProvider;

  private final u20.a_2<ResourceProvider> resourcesProvider;

  public ReserveSeatsPresenter_Factory(u20.a_2<ReserveSeatsView> viewProvider,
      u20.a_2<TicketBackendApi> serviceProvider, u20.a_2<ResourceProvider> resourcesProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ReserveSeatsPresenter get() {
    return newInstance(viewProvider, serviceProvider, resourcesProvider);
  }

  /**
   * Takes the three providers in the same order as the constructor: view, service, then resources.
   */
  public static ReserveSeatsPresenter_Factory create(u20.a_2<ReserveSeatsView> viewProvider,
      u20.a_2<TicketBackendApi> serviceProvider, u20.a_2<ResourceProvider> resourcesProvider) {
    return new ReserveSeatsPresenter_Factory(viewProvider, serviceProvider, resourcesProvider);
  }

  /**
   * Each provider is read once per call, so the presenter gets whatever those providers return at
   * creation time.
   */
  public static ReserveSeatsPresenter newInstance(u20.a_2<ReserveSeatsView> viewProvider,
      u20.a_2<TicketBackendApi> serviceProvider, u20.a_2<ResourceProvider> resourcesProvider) {
    return new ReserveSeatsPresenter(viewProvider.get(), serviceProvider.get(), resourcesProvider.get());
  }
}
