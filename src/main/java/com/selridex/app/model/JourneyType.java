/*
 * Journey leg modes, each with an icon drawable and the shared transport icon colour. It provides
 * a lenient lookup by name plus one equality check per mode.
 */
package com.selridex.app.model;

import com.firsthulltrains.R;

import com.google.gson.annotations.SerializedName;

public enum JourneyType {

    WALK(R.drawable.ic_walk, R.color.transport_icons),
    TUBE(R.drawable.ic_london_tube, R.color.transport_icons),
    FERRY(R.drawable.ic_ferry, R.color.transport_icons),
    METRO(R.drawable.ic_tube, R.color.transport_icons),
    BUS(R.drawable.ic_bus, R.color.transport_icons),
    TRAM(R.drawable.ic_tram, R.color.transport_icons),
    OTHER(R.drawable.ic_invalid_transparent, R.color.transport_icons),
    /**
     * Reuses the walking icon.
     */
    TRANSFER(R.drawable.ic_walk, R.color.transport_icons),
    TRAIN(R.drawable.ic_train, R.color.transport_icons);

    /**
     * Both constants equal their constant names, so init(TRAIN_MODE) returns TRAIN and
     * init(BUS_MODE) returns BUS.
     */
    public static final String TRAIN_MODE = "TRAIN";
    public static final String BUS_MODE = "BUS";

    @SerializedName("iconid")
    public final int iconid;
    @SerializedName("color")
    public final int color;

    JourneyType(int drawableId, int colourId) {
        this.iconid = drawableId;
        this.color = colourId;
    }

    /**
     * Exact-case match only, so "bus" gives OTHER. A null or unknown code throws, and the
     * exception is caught, so the result falls back to OTHER.
     */
    public static JourneyType init(String code) {
        try {
            return valueOf(code);
        } catch (Exception ignored) {
            return JourneyType.OTHER;
        }
    }

    public static boolean isWalking(JourneyType type) {
        return type == JourneyType.WALK;
    }

    public static boolean isBus(JourneyType type) {
        return type == JourneyType.BUS;
    }

    public static boolean isOther(JourneyType type) {
        return type == JourneyType.OTHER;
    }

    public static boolean isMetro(JourneyType type) {
        return type == JourneyType.METRO;
    }

    public static boolean isFerry(JourneyType type) {
        return type == JourneyType.FERRY;
    }

    public static boolean isTransfer(JourneyType type) {
        return type == JourneyType.TRANSFER;
    }

    public static boolean isTube(JourneyType type) {
        return type == JourneyType.TUBE;
    }

    public static boolean isTram(JourneyType type) {
        return type == JourneyType.TRAM;
    }

    public static boolean isTrain(JourneyType type) {
        return type == JourneyType.TRAIN;
    }



}
