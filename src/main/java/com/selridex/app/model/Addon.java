/*
 * Parcelable, Gson-mapped model of a bought add-on ticket, with a nested passenger.
 */
package com.selridex.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Addon implements Parcelable {
    public static final int TYPE_UNDEFINED = -1;
    public static final int TYPE_DAY = 1;
    public static final int TYPE_WEEK = 2;
    public static final int TYPE_MONTH = 3;

    /**
     * Gson JSON keys are hyphenated, for example "ready-to-use-from".
     */
    @SerializedName("id")
    String id;
    @SerializedName("purchased")
    String purchased;
    @SerializedName("ready-to-use-from")
    String readyToUseFrom;
    @SerializedName("ready-to-use-to")
    String readyToUseTo;
    @SerializedName("ticket-type-description")
    String ticketTypeDescription;
    @SerializedName("age-group")
    String ageGroup;
    @SerializedName("region")
    String region;
    @SerializedName("passenger")
    PassengerBus passenger;

    public Addon() {
    }

    public Addon(String id, String purchased, String readyToUseFrom, String readyToUseTo, String ticketTypeDescription, String ageGroup, String region, PassengerBus passenger) {
        this.id = id;
        this.purchased = purchased;
        this.readyToUseFrom = readyToUseFrom;
        this.readyToUseTo = readyToUseTo;
        this.ticketTypeDescription = ticketTypeDescription;
        this.ageGroup = ageGroup;
        this.region = region;
        this.passenger = passenger;
    }

    /**
     * Must read fields in exactly the order writeToParcel writes them, or values land in the wrong
     * fields.
     */
    protected Addon(Parcel in) {
        id = in.readString();
        purchased = in.readString();
        readyToUseFrom = in.readString();
        readyToUseTo = in.readString();
        ticketTypeDescription = in.readString();
        ageGroup = in.readString();
        region = in.readString();
        // Read with PassengerBus's own class loader so the nested Parcelable can be rebuilt.
        passenger = in.readParcelable(PassengerBus.class.getClassLoader());
    }

    public static final Creator<Addon> CREATOR = new Creator<Addon>() {
        @Override
        public Addon createFromParcel(Parcel in) {
            return new Addon(in);
        }

        @Override
        public Addon[] newArray(int size) {
            return new Addon[size];
        }
    };

    public String getAgeGroup() {
        return ageGroup;
    }

    public String getId() {
        return id;
    }

    public PassengerBus getPassenger() {
        return passenger;
    }

    public String getPurchased() {
        return purchased;
    }

    public String getReadyToUseFrom() {
        return readyToUseFrom;
    }

    public String getReadyToUseTo() {
        return readyToUseTo;
    }

    public String getRegion() {
        return region;
    }

    /**
     * Case-insensitive substring match checked in the order day, week, month. For example,
     * "Monthly Season" gives TYPE_MONTH, "Weekly Day Pass" gives TYPE_DAY because day is checked
     * first, and "Anytime" gives TYPE_UNDEFINED. ticketTypeDescription must be non-null.
     */
    public int getTicketType() {
        String descr = ticketTypeDescription.toLowerCase();
        if (descr.contains("day"))
            return TYPE_DAY;
        if (descr.contains("week"))
            return TYPE_WEEK;
        if (descr.contains("month"))
            return TYPE_MONTH;
        return TYPE_UNDEFINED;
    }

    public String getTicketTypeDescription() {
        return ticketTypeDescription;
    }

    /**
     * The write order defines the parcel layout that the Parcel constructor reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(purchased);
        dest.writeString(readyToUseFrom);
        dest.writeString(readyToUseTo);
        dest.writeString(ticketTypeDescription);
        dest.writeString(ageGroup);
        dest.writeString(region);
        dest.writeParcelable(passenger, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
