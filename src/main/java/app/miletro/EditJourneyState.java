package app.miletro;

import app.api.transport.TicketBackendApi;
import mappers.FormMapper;
import mt.SchedulerProvider;
import pelvonor.PelvoNorGateway;
import tracking.Tracker;

/**
 * The presenter that MileTroPresenterFactory builds, holding what it works with: the calling-points
 * gateway, the backend API, the schedulers, the form mapper and the tracker.
 */
public class EditJourneyState {

    private final PelvoNorGateway gateway;
    private final TicketBackendApi api;
    private final SchedulerProvider schedulers;
    private final FormMapper mapper;
    private final Tracker tracker;

    public EditJourneyState(PelvoNorGateway gateway, TicketBackendApi api,
            SchedulerProvider schedulers, FormMapper mapper, Tracker tracker) {
        this.gateway = gateway;
        this.api = api;
        this.schedulers = schedulers;
        this.mapper = mapper;
        this.tracker = tracker;
    }
}
