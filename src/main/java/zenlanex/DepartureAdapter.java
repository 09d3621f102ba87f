/*
 * Flattens a BusRealTime result into one RecyclerView list of DepartureItem rows: a live header
 * and live rows, then a timetable header and timetable rows. The type that setDepartures gives
 * each item picks the holder onCreateViewHolder inflates, and onBindViewHolder hands the item's
 * object to that holder's bind. Row taps reach the DepartureSelectedListener from setListener,
 * along with the tapped item.
 */
package zenlanex;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.HeaderItemBinding;
import app.binding.LiveDepartureItemBinding;
import app.binding.TimetableDepartureItemBinding;

import com.selridex.app.model.bus.BusRealTime;
import com.firsthulltrains.R;

import java.util.ArrayList;
import java.util.List;

// View types: 1 = section header, 2 = live departure, 3 = timetable departure.
public class DepartureAdapter extends RecyclerView.Adapter<DepartureViewHolder> {

    /**
     * The time mode of the live rows: each live row takes it when it is bound, so rows already on
     * screen follow a new setDepartures call.
     */
    private boolean showAbsoluteTimes;
    /**
     * Always replaced, never edited in place; positions index straight into it.
     */
    private List<DepartureItem> departures = new ArrayList<>();
    /**
     * While null, bound rows get no click listener.
     */
    private DepartureSelectedListener listener;

    private void onItemClick(DepartureViewHolder holder, View view) {
        int position = holder.getAdapterPosition();
        // NO_POSITION means the holder is no longer tied to an item, so the tap is dropped instead
        // of reading a stale index.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        listener.onDepartureSelected(departures.get(position));
    }


    public interface DepartureSelectedListener {
        void onDepartureSelected(DepartureItem item);
    }

    @Override
    public int getItemCount() {
        return departures.size();
    }

    @Override
    public int getItemViewType(int position) {
        return departures.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(DepartureViewHolder holder, int position) {
        // Set before bind so a recycled holder formats with the mode from the latest
        // setDepartures.
        if (holder instanceof LiveDepartureViewHolder) {
            ((LiveDepartureViewHolder) holder).absoluteTime = showAbsoluteTimes;
        }
        holder.bind(departures.get(position).getItem());
        int viewType = getItemViewType(position);
        // Only types 2 and 3 are cast, because only their holders implement ClickableViewHolder;
        // headers stay unclickable.
        if (listener != null && (viewType == 2 || viewType == 3)) {
            ((ClickableViewHolder) holder).setOnClickListener(view -> onItemClick(holder, view));
        }
    }

    @Override
    public DepartureViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Any other type falls back to a header holder.
        if (viewType == 1) {
            HeaderItemBinding dataBinding = HeaderItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            return new HeaderViewHolder(dataBinding);
        } else if (viewType == 2) {
            LiveDepartureItemBinding dataBinding = LiveDepartureItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            return new LiveDepartureViewHolder(dataBinding, showAbsoluteTimes);
        } else if (viewType == 3) {
            TimetableDepartureItemBinding dataBinding = TimetableDepartureItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            return new TimetableDepartureViewHolder(dataBinding);
        } else {
            HeaderItemBinding dataBinding = HeaderItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            return new HeaderViewHolder(dataBinding);
        }
    }

    public void clearDepartures() {
        // After this, getItemCount returns 0, which ZenlaNexFragment.isDepartureListEmpty reports
        // as empty.
        this.departures = new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * For 2 live and 3 timetable departures, the list is header, live, live, header, then three
     * timetable rows: 7 items at positions 0 to 6. With no live departures, the first header is
     * skipped and the timetable header sits at 0.
     */
    public void setDepartures(BusRealTime departures, boolean showAbsoluteTimes) {
        this.showAbsoluteTimes = showAbsoluteTimes;
        List<DepartureItem> newDepartures = new ArrayList<>();
        boolean hasLive = !departures.getLiveDepartures().isEmpty();

        if (hasLive) {
            // A header's object is a string resource id, which HeaderViewHolder binds as text.
            newDepartures.add(new DepartureItem(1, R.string.real_time_bus_header_live));
        }

        for (int i = 0; i < departures.getLiveDepartures().size(); i++) {
            newDepartures.add(new DepartureItem(2, departures.getLiveDepartures().get(i)));
        }

        boolean hasTimetable = !departures.getTimetableDepartures().isEmpty();
        if (hasTimetable) {
            newDepartures.add(new DepartureItem(1, R.string.real_time_header_timetables));
        }

        for (int i = 0; i < departures.getTimetableDepartures().size(); i++) {
            newDepartures.add(new DepartureItem(3, departures.getTimetableDepartures().get(i)));
        }

        this.departures = newDepartures;
        notifyDataSetChanged();
    }

    public void setListener(DepartureSelectedListener listener) {
        this.listener = listener;
    }
}
