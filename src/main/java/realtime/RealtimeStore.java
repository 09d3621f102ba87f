package realtime;

import android.os.Bundle;

/**
 * The real-time tab's state: the stop whose departures are shown and whether times are clock
 * times rather than countdowns. It is saved with the fragment's instance state.
 */
public class RealtimeStore {

    private static final String KEY_STOP = "realtime_selected_stop";
    private static final String KEY_ABSOLUTE = "realtime_absolute_times";

    private String selectedStop;
    private boolean showAbsoluteTimes;

    public String getSelectedStop() {
        return selectedStop;
    }

    public void setSelectedStop(String selectedStop) {
        this.selectedStop = selectedStop;
    }

    public boolean isShowAbsoluteTimes() {
        return showAbsoluteTimes;
    }

    public void setShowAbsoluteTimes(boolean showAbsoluteTimes) {
        this.showAbsoluteTimes = showAbsoluteTimes;
    }

    public void save(Bundle out) {
        out.putString(KEY_STOP, selectedStop);
        out.putBoolean(KEY_ABSOLUTE, showAbsoluteTimes);
    }

    /** Takes the values saved by {@link #save}; a bundle without them leaves the state as it is. */
    public void restore(Bundle in) {
        if (in == null || !in.containsKey(KEY_STOP)) {
            return;
        }
        selectedStop = in.getString(KEY_STOP);
        showAbsoluteTimes = in.getBoolean(KEY_ABSOLUTE);
    }
}
