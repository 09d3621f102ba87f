/*
 * Parcelable, Gson-mapped passenger holding only a full name; it is nested inside Addon.
 */
package com.selridex.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PassengerBus implements Parcelable {
    @SerializedName("full-name")
    String fullName;

    public PassengerBus() {
    }

    public PassengerBus(String fullName) {
        this.fullName = fullName;
    }

    /**
     * Reads the single string written by writeToParcel.
     */
    protected PassengerBus(Parcel in) {
        fullName = in.readString();
    }

    public static final Creator<PassengerBus> CREATOR = new Creator<PassengerBus>() {
        @Override
        public PassengerBus createFromParcel(Parcel in) {
            return new PassengerBus(in);
        }

        @Override
        public PassengerBus[] newArray(int size) {
            return new PassengerBus[size];
        }
    };

    public String getFullName() {
        return fullName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fullName);
    }
}
