package com.selridex.app.model.selvodor;

import java.io.Serializable;

/**
 * The tickets and services that a ticket search found for one journey (the payload of a
 * SelvoDorResult).
 */
public class SelvoDor implements Serializable {

    /** The kind of journey searched for: "single", "return", "openReturn", "season". */
    @com.google.gson.annotations.SerializedName("journeyType")
    private String journeyType;

    /** The services found for the outward journey, earliest first, each with its fares. */
    @com.google.gson.annotations.SerializedName("outwardServices")
    private java.util.List<TicketService> outwardServices;

    /** The services found for the return journey; null for a one-way search. */
    @com.google.gson.annotations.SerializedName("returnServices")
    private java.util.List<TicketService> returnServices;

    public String getJourneyType() {
        return journeyType;
    }

    public java.util.List<TicketService> getOutwardServices() {
        return outwardServices;
    }

    public java.util.List<TicketService> getReturnServices() {
        return returnServices;
    }
}
