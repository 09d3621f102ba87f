package app.loadstate;

import app.api.transport.TicketBackendApi;
import loadstatetracking.LoadStateAnalytics;
import mt.SchedulerProvider;

/**
 * What LoadStatePresenter_Factory builds: the backend API, schedulers and analytics come through the
 * constructor, the presenter field is written afterwards by LoadStateInjector.
 */
public class EditJourneyUiState {

    private final TicketBackendApi api;
    private final SchedulerProvider schedulers;
    private final LoadStateAnalytics analytics;

    LoadStatePresenter presenter;

    public EditJourneyUiState(TicketBackendApi api, SchedulerProvider schedulers,
            LoadStateAnalytics analytics) {
        this.api = api;
        this.schedulers = schedulers;
        this.analytics = analytics;
    }
}
