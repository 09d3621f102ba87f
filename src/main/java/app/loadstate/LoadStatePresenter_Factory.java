/*
 * Builds EditJourneyUiState objects for Dagger in two steps. First, constructor injection of a
 * TicketBackendApi, a SchedulerProvider and a LoadStateAnalytics. Then field injection of a
 * LoadStatePresenter through LoadStateInjector. get() and the static newInstance share that path,
 * so each call resolves all four providers once and returns a new, fully wired instance. create()
 * only captures the providers.
 */
package app.loadstate;

import app.api.transport.TicketBackendApi;
import dagger.internal.Factory;
import javax.inject.Provider;
import loadstatetracking.LoadStateAnalytics;
import mt.SchedulerProvider;

public final class LoadStatePresenter_Factory implements Factory<EditJourneyUiState> {
  private final Provider<TicketBackendApi> presenterProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  private final Provider<LoadStateAnalytics> trackerProvider;

  private final Provider<LoadStatePresenter> viewProvider;

  public LoadStatePresenter_Factory(Provider<TicketBackendApi> presenterProvider,
      Provider<SchedulerProvider> schedulersProvider,
      Provider<LoadStateAnalytics> trackerProvider, Provider<LoadStatePresenter> viewProvider) {
    this.presenterProvider = presenterProvider;
    this.schedulersProvider = schedulersProvider;
    this.trackerProvider = trackerProvider;
    this.viewProvider = viewProvider;
  }

  public static LoadStatePresenter_Factory create(
      Provider<TicketBackendApi> presenterProvider,
      Provider<SchedulerProvider> schedulersProvider,
      Provider<LoadStateAnalytics> trackerProvider, Provider<LoadStatePresenter> viewProvider) {
    return new LoadStatePresenter_Factory(presenterProvider, schedulersProvider, trackerProvider, viewProvider);
  }

  public static EditJourneyUiState newInstance(
      Provider<TicketBackendApi> presenterProvider, Provider<SchedulerProvider> schedulersProvider,
      Provider<LoadStateAnalytics> trackerProvider, Provider<LoadStatePresenter> viewProvider) {
    // Providers are resolved in order: backend API, schedulers, then tracker. The view provider is
    // only read after the constructor returns.
    EditJourneyUiState instance = new EditJourneyUiState(presenterProvider.get(), schedulersProvider.get(), trackerProvider.get());
    // Must follow construction. Within this factory, this is the only step that fills the
    // presenter field, so callers should use newInstance or get() and not the bare constructor.
    LoadStateInjector.injectView(instance, viewProvider.get());
    return instance;
  }

  @Override
  public EditJourneyUiState get() {
    return newInstance(presenterProvider, schedulersProvider, trackerProvider, viewProvider);
  }
}
