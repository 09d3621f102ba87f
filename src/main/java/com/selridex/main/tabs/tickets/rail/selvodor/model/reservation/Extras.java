/*
 * Groups four reservation extras, each an ExtraOption that may be null, and answers has-queries
 * that treat a null option the same as an unavailable one.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.reservation;

import com.google.gson.annotations.SerializedName;

public class Extras {

    @SerializedName("caltaren")
    private ExtraOption caltaRen;

    @SerializedName("first-bus")
    private ExtraOption firstBus;

    @SerializedName("travelcard")
    private ExtraOption travelCard;

    @SerializedName("bike-reservation")
    private ExtraOption bike;

    /**
     * Overloaded setter: builds a fresh ExtraOption, so after it runs hasBike() returns exactly
     * the value passed, even if bike was null before.
     */
    public void hasBike(boolean hasBike) {
        bike = new ExtraOption(hasBike);
    }

    public boolean hasBike() {
        return bike != null && bike.isAvailable();
    }

    /**
     * Accepts null for any option; each has-method guards against it.
     */
    public Extras(ExtraOption caltaRen, ExtraOption firstBus, ExtraOption travelCard, ExtraOption bike) {
        this.caltaRen = caltaRen;
        this.firstBus = firstBus;
        this.travelCard = travelCard;
        this.bike = bike;
    }

    public boolean hasFirstBus() {
        return firstBus != null && firstBus.isAvailable();
    }

    public boolean hasCaltaRen() {
        return caltaRen != null && caltaRen.isAvailable();
    }

    public boolean hasTravelCard() {
        return travelCard != null && travelCard.isAvailable();
    }

}
