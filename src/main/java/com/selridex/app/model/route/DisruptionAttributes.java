/*
 * Carries a disruption's three text fields from JSON through Gson, and between screens as a
 * Parcelable. The parcel constructor reads the strings in the order writeToParcel writes them
 * (title, description, then time), so the two must change together.
 */
package com.selridex.app.model.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/** What a disruption says: its title, the longer description and the time it was reported. */
public class DisruptionAttributes implements Parcelable {

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    @SerializedName("time")
    private String time;

    /**
     * Any of the three may be null; Disruption builds an instance with all three null when it has
     * no attributes.
     */
    public DisruptionAttributes(String title, String description, String time) {
        this.title = title;
        this.description = description;
        this.time = time;
    }

    protected DisruptionAttributes(Parcel in) {
        title = in.readString();
        description = in.readString();
        time = in.readString();
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getTime() {
        return time;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null string is written and read back as null, so missing fields survive the round
        // trip.
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(time);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DisruptionAttributes> CREATOR = new Creator<DisruptionAttributes>() {
        @Override
        public DisruptionAttributes createFromParcel(Parcel in) {
            return new DisruptionAttributes(in);
        }

        @Override
        public DisruptionAttributes[] newArray(int size) {
            return new DisruptionAttributes[size];
        }
    };
}
