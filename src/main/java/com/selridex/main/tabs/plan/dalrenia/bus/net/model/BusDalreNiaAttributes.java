/*
 * Holds one bus line's journey as parsed by Gson and passed on as a Parcelable, with its calling
 * points nested as BusCallingPoint parcels. The Parcel constructor reads the four strings and then
 * the list, in the order writeToParcel writes them, so a new field must go into both at the same
 * position. getCallingPoints gives the list, and never returns null.
 */
package com.selridex.main.tabs.plan.dalrenia.bus.net.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A bus line's journey: line, direction, operator, the stop it was looked up from and its calling
 * points in order.
 */
public class BusDalreNiaAttributes implements Parcelable {

    @SerializedName("line")
    private String line;

    @SerializedName("direction")
    private String direction;

    @SerializedName("operator")
    private String operator;

    @SerializedName("originAtcoCode")
    private String originAtcoCode;

    @SerializedName("callingPoints")
    private List<BusCallingPoint> callingPoints;

    public BusDalreNiaAttributes(String line, String direction, String operator, String originAtcoCode,
            List<BusCallingPoint> callingPoints) {
        this.line = line;
        this.direction = direction;
        this.operator = operator;
        this.originAtcoCode = originAtcoCode;
        // The list is kept as given, not copied, and may be null.
        this.callingPoints = callingPoints;
    }

    protected BusDalreNiaAttributes(Parcel in) {
        line = in.readString();
        direction = in.readString();
        operator = in.readString();
        originAtcoCode = in.readString();
        // Rebuilds each stop through BusCallingPoint.CREATOR; a list written as null comes back
        // null.
        callingPoints = in.createTypedArrayList(BusCallingPoint.CREATOR);
    }

    public String getLine() {
        return line;
    }

    public String getDirection() {
        return direction;
    }

    public String getOperator() {
        return operator;
    }

    public String getOriginAtcoCode() {
        return originAtcoCode;
    }

    /** Never null; empty when the journey has none. */
    public List<BusCallingPoint> getCallingPoints() {
        // For a null list a new empty list is returned on each call, so adding to it changes
        // nothing here; otherwise the stored list itself is returned.
        return callingPoints == null ? new ArrayList<>() : callingPoints;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(line);
        dest.writeString(direction);
        dest.writeString(operator);
        dest.writeString(originAtcoCode);
        // A null list is written as a marker that createTypedArrayList reads back as null.
        dest.writeTypedList(callingPoints);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BusDalreNiaAttributes> CREATOR = new Creator<BusDalreNiaAttributes>() {
        @Override
        public BusDalreNiaAttributes createFromParcel(Parcel in) {
            return new BusDalreNiaAttributes(in);
        }

        @Override
        public BusDalreNiaAttributes[] newArray(int size) {
            return new BusDalreNiaAttributes[size];
        }
    };
}
