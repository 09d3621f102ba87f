/*
 * Dependency injection factory that builds a ReserveSeatsPresenter from providers of the view, the
 * ticket backend and the resource provider; create and the constructor only store the providers,
 * while get and newInstance resolve them.
 */
package app.reserveseats;

import providers.ResourceProvider;

import app.api.transport.TicketBackendApi;
import app.reserveseats.injection.ReserveSeatsView;

public final class ReserveSeatsPresenter_Factory implements dagger.internal.Factory<ReserveSeatsPresenter> {
  private final javax.inject.Provider<ReserveSeatsView> viewProvider;

  private final javax.inject.Provider<TicketBackendApi> serviceProvider;

  private final javax.inject.Provider<ResourceProvider> resourcesProvider;

  public ReserveSeatsPresenter_Factory(javax.inject.Provider<ReserveSeatsView> viewProvider,
      javax.inject.Provider<TicketBackendApi> serviceProvider, javax.inject.Provider<ResourceProvider> resourcesProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ReserveSeatsPresenter get() {
    // Each call builds a fresh presenter, so its disposable state is never shared between two get
    // calls.
    return newInstance(viewProvider, serviceProvider, resourcesProvider);
  }

  public static ReserveSeatsPresenter_Factory create(javax.inject.Provider<ReserveSeatsView> viewProvider,
      javax.inject.Provider<TicketBackendApi> serviceProvider, javax.inject.Provider<ResourceProvider> resourcesProvider) {
    return new ReserveSeatsPresenter_Factory(viewProvider, serviceProvider, resourcesProvider);
  }

  public static ReserveSeatsPresenter newInstance(javax.inject.Provider<ReserveSeatsView> viewProvider,
      javax.inject.Provider<TicketBackendApi> serviceProvider, javax.inject.Provider<ResourceProvider> resourcesProvider) {
    // All three providers are read once here; the presenter keeps the returned objects, not the
    // providers.
    return new ReserveSeatsPresenter(viewProvider.get(), serviceProvider.get(), resourcesProvider.get());
  }
}
