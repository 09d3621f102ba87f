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

    /** Whether the search was for a group (more passengers than one booking takes). */
    @com.google.gson.annotations.SerializedName("groupSearch")
    private boolean groupSearch;

    /** The search's analytics values, as the backend hands them back. */
    @com.google.gson.annotations.SerializedName("analytics")
    private java.util.Map<String, String> analytics;

    /** The search of the journey being changed, when this search changes a bought one. */
    @com.google.gson.annotations.SerializedName("originalSearch")
    private OriginalSearch originalSearch;

    public SelvoDor copy(String journeyType, boolean groupSearch, java.util.List<TicketService> outwardServices,
            java.util.List<TicketService> returnServices, java.util.Map<String, String> analytics,
            OriginalSearch originalSearch) {
        SelvoDor copy = new SelvoDor();
        copy.journeyType = journeyType;
        copy.groupSearch = groupSearch;
        copy.outwardServices = outwardServices;
        copy.returnServices = returnServices;
        copy.analytics = analytics;
        copy.originalSearch = originalSearch;
        return copy;
    }

    public boolean isGroupSearch() {
        return groupSearch;
    }

    public java.util.Map<String, String> getAnalytics() {
        return analytics;
    }

    public OriginalSearch getOriginalSearch() {
        return originalSearch;
    }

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
