/*
 * Holds a fixed latitude and longitude pair and parcels it as two doubles, latitude first. The
 * parcel constructor reads them back in that same order, so reordering one side swaps the
 * coordinates.
 */
package com.selridex.app.model.search;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The coordinates of a place picked in the place search, passed back to the opener as the
 * "place_location" extra.
 */
public class PlaceDetailsLocation implements Parcelable {

    /**
     * These are primitive doubles, so unlike FirstGroupLocation's coordinates they can't be null,
     * and every instance has a position.
     */
    private final double latitude;
    private final double longitude;

    public PlaceDetailsLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    protected PlaceDetailsLocation(Parcel in) {
        latitude = in.readDouble();
        longitude = in.readDouble();
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses CREATOR to rebuild instances from a parcel and to size arrays of them.
     */
    public static final Creator<PlaceDetailsLocation> CREATOR = new Creator<PlaceDetailsLocation>() {
        @Override
        public PlaceDetailsLocation createFromParcel(Parcel in) {
            return new PlaceDetailsLocation(in);
        }

        @Override
        public PlaceDetailsLocation[] newArray(int size) {
            return new PlaceDetailsLocation[size];
        }
    };
}
