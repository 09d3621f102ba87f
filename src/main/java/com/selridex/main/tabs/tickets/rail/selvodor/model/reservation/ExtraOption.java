/*
 * Holds one extra's availability flag; the constructor sets it and the class offers no setter to
 * change it later.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.reservation;

import com.google.gson.annotations.SerializedName;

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
