package com.selridex.main.tabs.plan.dalrenia.bus.net.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The calling points of one bus journey on a line, for the calling-points map. It is passed to
 * the map screen in its arguments, so it is Parcelable.
 */
public class BusDalreNiaData implements Parcelable {

    @SerializedName("attributes")
    private BusDalreNiaAttributes attributes;

    public BusDalreNiaData(BusDalreNiaAttributes attributes) {
        this.attributes = attributes;
    }

    protected BusDalreNiaData(Parcel in) {
        attributes = in.readParcelable(BusDalreNiaAttributes.class.getClassLoader());
    }

    public BusDalreNiaAttributes getAttributes() {
        return attributes;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(attributes, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BusDalreNiaData> CREATOR = new Creator<BusDalreNiaData>() {
        @Override
        public BusDalreNiaData createFromParcel(Parcel in) {
            return new BusDalreNiaData(in);
        }

        @Override
        public BusDalreNiaData[] newArray(int size) {
            return new BusDalreNiaData[size];
        }
    };
}
