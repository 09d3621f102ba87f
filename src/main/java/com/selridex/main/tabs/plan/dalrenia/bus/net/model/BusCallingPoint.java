/*
 * Holds one stop of a bus journey. Gson fills it from the JSON keys named on its fields, or the
 * constructor does, and it travels between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor must keep the same field order (code, name, latitude, longitude,
 * departure time), because values are read back by position. CREATOR is what Android calls to
 * rebuild an instance or an array of them.
 */
package com.selridex.main.tabs.plan.dalrenia.bus.net.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One stop of a bus journey: its code, name, position and the departure time there (ISO local
 * date-time, may be null).
 */
public class BusCallingPoint implements Parcelable {

    @SerializedName("atcoCode")
    private String atcoCode;

    @SerializedName("name")
    private String name;

    /**
     * A key missing from the JSON leaves the coordinate at 0.
     */
    @SerializedName("lat")
    private double lat;

    @SerializedName("lng")
    private double lng;

    @SerializedName("departureTime")
    private String departureTime;

    public BusCallingPoint(String atcoCode, String name, double lat, double lng, String departureTime) {
        this.atcoCode = atcoCode;
        this.name = name;
        this.lat = lat;
        this.lng = lng;
        this.departureTime = departureTime;
    }

    /**
     * Reads in exactly the order writeToParcel writes; a string written as null comes back null.
     */
    protected BusCallingPoint(Parcel in) {
        atcoCode = in.readString();
        name = in.readString();
        lat = in.readDouble();
        lng = in.readDouble();
        departureTime = in.readString();
    }

    public String getAtcoCode() {
        return atcoCode;
    }

    public String getName() {
        return name;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(atcoCode);
        dest.writeString(name);
        dest.writeDouble(lat);
        dest.writeDouble(lng);
        dest.writeString(departureTime);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    public static final Creator<BusCallingPoint> CREATOR = new Creator<BusCallingPoint>() {
        @Override
        public BusCallingPoint createFromParcel(Parcel in) {
            return new BusCallingPoint(in);
        }

        @Override
        public BusCallingPoint[] newArray(int size) {
            return new BusCallingPoint[size];
        }
    };
}
