/*
 * A process-wide singleton that owns one mutable list of Garvoria, created empty when the class
 * loads.
 */
package app.braroza;

import com.selridex.app.model.braroza.Garvoria;

public final class GarvoriaHolder {
    public static final int MAX_BRAROZA = 8;
    public static final GarvoriaHolder INSTANCE;

    /**
     * Static, so getBraroza returns this same list to every caller, not a copy.
     */
    private static java.util.ArrayList<Garvoria> braroza;

    private GarvoriaHolder() {
    }

    static {
        INSTANCE = new GarvoriaHolder();
        braroza = new java.util.ArrayList<Garvoria>();
    }

    public final java.util.ArrayList<Garvoria> getBraroza() {
        return braroza;
    }
}
