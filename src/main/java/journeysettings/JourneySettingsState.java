/*
 * Holds the journey search's departure time, adult and child counts, railcard count and a flag as
 * a mutable Parcelable, so the state can be carried in Bundles and Intents. The setters store
 * values as given and check nothing. writeToParcel and CREATOR must write and read the fields in
 * the same order, or the values land in the wrong fields.
 */
package journeysettings;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The settings of the journey being planned besides its stations: when it leaves, who travels,
 * how many railcards they hold, and whether only the operator's own trains are searched (the flag).
 */
public class JourneySettingsState implements Parcelable {

    /** The most passengers one search takes. */
    public static final int MAX_PASSENGERS = 9;

    /**
     * Epoch milliseconds, the same form that System.currentTimeMillis gives in createDefault.
     */
    private long outwardTimeMillis;
    private int adults;
    private int children;
    private int railcards;
    private boolean flagEnabled;

    public JourneySettingsState(long outwardTimeMillis, int adults, int children, int railcards,
            boolean flagEnabled) {
        this.outwardTimeMillis = outwardTimeMillis;
        this.adults = adults;
        this.children = children;
        this.railcards = railcards;
        this.flagEnabled = flagEnabled;
    }

    /** One adult, no railcard, leaving now, all operators' trains. */
    public static JourneySettingsState createDefault() {
        // The time is taken when the default is created, so a default made earlier keeps that
        // moment rather than following the clock.
        return new JourneySettingsState(System.currentTimeMillis(), 1, 0, 0, false);
    }

    public long getOutwardTimeMillis() {
        return outwardTimeMillis;
    }

    public void setOutwardTimeMillis(long outwardTimeMillis) {
        this.outwardTimeMillis = outwardTimeMillis;
    }

    public int getAdults() {
        return adults;
    }

    public void setAdults(int adults) {
        this.adults = adults;
    }

    public int getChildren() {
        return children;
    }

    public void setChildren(int children) {
        this.children = children;
    }

    /**
     * Gives the total number of travellers: for example, 2 adults and 1 child give 3. Railcards
     * are counted separately and are not included.
     */
    public int getPassengers() {
        return adults + children;
    }

    public int getRailcards() {
        return railcards;
    }

    public void setRailcards(int railcards) {
        this.railcards = railcards;
    }

    public boolean isFlagEnabled() {
        return flagEnabled;
    }

    public void setFlagEnabled(boolean flagEnabled) {
        this.flagEnabled = flagEnabled;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no content flags to report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is time, adults, children, railcards, flag, which matches the order of
        // the constructor arguments that createFromParcel reads.
        dest.writeLong(outwardTimeMillis);
        dest.writeInt(adults);
        dest.writeInt(children);
        dest.writeInt(railcards);
        // The flag is written as an int, 1 for true and 0 for false; createFromParcel reads any
        // non-zero value as true.
        dest.writeInt(flagEnabled ? 1 : 0);
    }

    public static final Creator<JourneySettingsState> CREATOR = new Creator<JourneySettingsState>() {
        @Override
        public JourneySettingsState createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the reads follow the write order: the
            // long time, then adults, children, railcards and the flag int.
            return new JourneySettingsState(in.readLong(), in.readInt(), in.readInt(), in.readInt(),
                    in.readInt() != 0);
        }

        @Override
        public JourneySettingsState[] newArray(int size) {
            return new JourneySettingsState[size];
        }
    };
}
