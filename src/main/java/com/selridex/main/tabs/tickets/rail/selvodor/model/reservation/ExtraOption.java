package com.selridex.main.tabs.tickets.rail.selvodor.model.reservation;

import gson.SerializedName;

/**
 * Wraps one extra's availability flag; a missing key reads as false.
 */
public class ExtraOption {

    @SerializedName("available")
    private boolean available;

    public ExtraOption(boolean available) {
        this.available = available;
    }

    public boolean isAvailable() {
        return available;
    }
}
