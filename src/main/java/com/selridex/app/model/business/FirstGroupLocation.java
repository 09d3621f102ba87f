package com.selridex.app.model.business;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A place the user searches from or to: a station (value is its code) or a point (value holds
 * its coordinates).
 */
public class FirstGroupLocation implements Parcelable {

    @SerializedName("title")
    private final String title;
    @SerializedName("value")
    private final String value;
    @SerializedName("latitude")
    private final Double latitude;
    @SerializedName("longitude")
    private final Double longitude;

    /**
     * A location known only by the text the user typed; the text is its title and its value.
     */
    public FirstGroupLocation(String title) {
        this(title, title, null, null);
    }

    public FirstGroupLocation(String title, String value) {
        this(title, value, null, null);
    }

    private FirstGroupLocation(String title, String value, Double latitude, Double longitude) {
        this.title = title;
        this.value = value;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * A point location; its value is "latitude,longitude".
     */
    public static FirstGroupLocation fromLatLng(String title, double latitude, double longitude) {
        return new FirstGroupLocation(title, latitude + "," + longitude, latitude, longitude);
    }

    protected FirstGroupLocation(Parcel in) {
        title = in.readString();
        value = in.readString();
        latitude = (Double) in.readValue(Double.class.getClassLoader());
        longitude = (Double) in.readValue(Double.class.getClassLoader());
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    /** The station's code (its value), as the timetable links name it. */
    public String getNlc() {
        return value;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(value);
        dest.writeValue(latitude);
        dest.writeValue(longitude);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return title + " (" + value + ")";
    }

    public static final Creator<FirstGroupLocation> CREATOR = new Creator<FirstGroupLocation>() {
        @Override
        public FirstGroupLocation createFromParcel(Parcel in) {
            return new FirstGroupLocation(in);
        }

        @Override
        public FirstGroupLocation[] newArray(int size) {
            return new FirstGroupLocation[size];
        }
    };
}
