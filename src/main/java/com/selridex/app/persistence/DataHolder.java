package com.selridex.app.persistence;

import javax.inject.Inject;

/**
 * Data the app keeps in memory for the length of the process.
 */
public class DataHolder {

    /** The tickets found by the last ticket search; null before one. */
    private com.selridex.app.model.selvodor.SelvoDor selvoDor;
    /** The last ticket search's request. */
    private com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams journeyParams;

    @Inject
    public DataHolder() {
    }

    public com.selridex.app.model.selvodor.SelvoDor getSelvoDor() {
        return selvoDor;
    }

    public void setSelvoDor(com.selridex.app.model.selvodor.SelvoDor selvoDor) {
        this.selvoDor = selvoDor;
    }

    public com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams getJourneyParams() {
        return journeyParams;
    }

    public void setJourneyParams(com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams journeyParams) {
        this.journeyParams = journeyParams;
    }

    /** The service chosen for the outward journey, handed to the review-your-order screen. */
    private com.selridex.app.model.selvodor.TicketService outboundTicketService;
    /** The service chosen for the return journey; null for a single journey. */
    private com.selridex.app.model.selvodor.TicketService inboundTicketService;

    public com.selridex.app.model.selvodor.TicketService getOutboundTicketService() {
        return outboundTicketService;
    }

    public void setOutboundTicketService(com.selridex.app.model.selvodor.TicketService outboundTicketService) {
        this.outboundTicketService = outboundTicketService;
    }

    public com.selridex.app.model.selvodor.TicketService getInboundTicketService() {
        return inboundTicketService;
    }

    public void setInboundTicketService(com.selridex.app.model.selvodor.TicketService inboundTicketService) {
        this.inboundTicketService = inboundTicketService;
    }
    /** The services handed to the service list screen by its newInstance; null before one. */
    private java.util.List<com.selridex.app.model.selvodor.TicketService> ticketServices;
    /** The return fares handed to the service list screen by its newInstance. */
    private com.selridex.app.model.selvodor.Fares returnFares;

    public java.util.List<com.selridex.app.model.selvodor.TicketService> getTicketServices() {
        return ticketServices;
    }

    public void setTicketServices(java.util.List<com.selridex.app.model.selvodor.TicketService> ticketServices) {
        this.ticketServices = ticketServices;
    }

    public com.selridex.app.model.selvodor.Fares getReturnFares() {
        return returnFares;
    }

    public void setReturnFares(com.selridex.app.model.selvodor.Fares returnFares) {
        this.returnFares = returnFares;
    }
}
