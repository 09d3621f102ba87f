package com.selridex.app.persistence;

/**
 * A favourite the user keeps on the plan dashboard: a rail station ("favourite_type_rail") or a
 * bus stop ("favourite_type_bus"). Rail favourites without coordinates carry LOCATION_INVALID as
 * lat/lng and are opened by their station code instead.
 */
public class Favourite {

    public static final double LOCATION_INVALID = -999d;

    public static final String TYPE_RAIL = "favourite_type_rail";
    public static final String TYPE_BUS = "favourite_type_bus";

    private final String type;
    private final String id;
    private final String code;
    private final String nlc;
    private final double lat;
    private final double lng;
    private final boolean tod;

    public Favourite(String type, String id, String code, String nlc, double lat, double lng,
            boolean tod) {
        this.type = type;
        this.id = id;
        this.code = code;
        this.nlc = nlc;
        this.lat = lat;
        this.lng = lng;
        this.tod = tod;
    }

    public String getType() {
        return type;
    }

    /** The favourite's name (station or stop name), used as the journey end title. */
    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getNlc() {
        return nlc;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    /** Whether tickets for this station are collected on the day (ticket on departure). */
    public boolean isTod() {
        return tod;
    }
}
