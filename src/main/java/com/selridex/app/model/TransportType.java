/*
 * Transport modes with an icon drawable and the shared icon colour. Codes resolve leniently to a
 * constant, with INVALID as the fallback. Static checks group related modes into rail, subway and
 * bus families. Several modes share the same train or bus icon.
 */
package com.selridex.app.model;

import com.firsthulltrains.R;

import com.google.gson.annotations.SerializedName;

public enum TransportType {

    WALKING(R.drawable.ic_walk, R.color.transport_icons),

    RAIL(R.drawable.ic_train, R.color.transport_icons),

    METRO_RAIL(R.drawable.ic_train, R.color.transport_icons),

    SUBWAY(R.drawable.ic_tube, R.color.transport_icons),

    TRANSPORTFORLONDON(R.drawable.ic_london_tube, R.color.transport_icons),

    TRAM(R.drawable.ic_tram, R.color.transport_icons),

    MONORAIL(R.drawable.ic_train, R.color.transport_icons),

    HEAVY_RAIL(R.drawable.ic_train, R.color.transport_icons),

    COMMUTER_TRAIN(R.drawable.ic_train, R.color.transport_icons),

    HIGH_SPEED_TRAIN(R.drawable.ic_train, R.color.transport_icons),

    BUS(R.drawable.ic_bus, R.color.transport_icons),

    INTERCITY_BUS(R.drawable.ic_bus, R.color.transport_icons),

    TROLLEYBUS(R.drawable.ic_bus, R.color.transport_icons),

    SHARE_TAXI(R.drawable.ic_bus, R.color.transport_icons),

    FERRY(R.drawable.ic_ferry, R.color.transport_icons),

    INVALID(R.drawable.ic_invalid, R.color.transport_icons);

    @SerializedName("iconid")
    public final int iconid;
    @SerializedName("color")
    public final int color;

    /**
     * Exact-case lookup; a null or unknown code falls back to INVALID instead of throwing.
     */
    public static TransportType init(String code) {
        try {
            return valueOf(code);
        } catch (Exception ignored) {
            return TransportType.INVALID;
        }
    }

    /**
     * Only a code resolving to SUBWAY consults the second name. Its whitespace is stripped and it
     * is upper-cased, so "Transport for London" gives TRANSPORTFORLONDON. Any constant name
     * matches here, so "Bus" gives BUS. If nothing matches, control falls out of the switch and
     * the result is SUBWAY. Every other code returns init(code).
     */
    public static TransportType init(String code, String noisName) {
        switch (init(code)) {
            case SUBWAY:
                try {
                    // noisName must be non-null here, because only IllegalArgumentException is
                    // caught.
                    return valueOf(noisName.replaceAll("\\s+", "").toUpperCase());
                } catch (IllegalArgumentException ignored) {
                }
        }
        return init(code);
    }

    TransportType(int drawableId, int colourId) {
        this.iconid = drawableId;
        this.color = colourId;
    }

    public static boolean isWalking(TransportType type) {
        return type == TransportType.WALKING;
    }

    /**
     * Six rail constants count as rail, including METRO_RAIL and MONORAIL.
     */
    public static boolean isRail(TransportType type) {
        return type == TransportType.RAIL ||
                type == TransportType.METRO_RAIL ||
                type == TransportType.MONORAIL ||
                type == TransportType.HEAVY_RAIL ||
                type == TransportType.COMMUTER_TRAIN ||
                type == TransportType.HIGH_SPEED_TRAIN;
    }

    /**
     * TRANSPORTFORLONDON counts as subway, so the refined result from init(code, noisName) still
     * passes this check.
     */
    public static boolean isSubway(TransportType type) {
        return type == TransportType.SUBWAY || type == TransportType.TRANSPORTFORLONDON;
    }

    public static boolean isTram(TransportType type) {
        return type == TransportType.TRAM;
    }

    /**
     * SHARE_TAXI is grouped with the buses. INVALID falls into none of these checks.
     */
    public static boolean isBus(TransportType type) {
        return type == TransportType.BUS ||
                type == TransportType.INTERCITY_BUS ||
                type == TransportType.TROLLEYBUS ||
                type == TransportType.SHARE_TAXI;
    }

    public static boolean isFerry(TransportType type) {
        return type == TransportType.FERRY;
    }

}
