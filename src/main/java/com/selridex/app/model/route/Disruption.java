package com.selridex.app.model.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A disruption on a route or service as the backend lists it: an id and its attributes (title,
 * description, time). Parcelable so a list of them can travel in a fragment's arguments.
 */
public class Disruption implements Parcelable {

    @SerializedName("id")
    private String id;

    @SerializedName("attributes")
    private DisruptionAttributes attributes;

    public Disruption(String id, DisruptionAttributes attributes) {
        this.id = id;
        this.attributes = attributes;
    }

    protected Disruption(Parcel in) {
        id = in.readString();
        attributes = in.readParcelable(DisruptionAttributes.class.getClassLoader());
    }

    public String getId() {
        return id;
    }

    /** Never null: a disruption without attributes reads as one with empty attributes. */
    public DisruptionAttributes getAttributes() {
        return attributes != null ? attributes : new DisruptionAttributes(null, null, null);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeParcelable(attributes, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Disruption> CREATOR = new Creator<Disruption>() {
        @Override
        public Disruption createFromParcel(Parcel in) {
            return new Disruption(in);
        }

        @Override
        public Disruption[] newArray(int size) {
            return new Disruption[size];
        }
    };
}
