/*
 * Holds its own copy of the latest matches. setItems swaps the whole list and redraws every row.
 * Each bind sets both text lines and a click listener that hands that row's location to the
 * consumer given at construction.
 */
package app.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.firsthulltrains.R;
import com.selridex.app.model.business.FirstGroupLocation;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import model.LocationItem;

/**
 * The two-line list of matches of the location and place searches (item_search_location); a tap
 * hands the match's location to the given callback.
 */
public class LocationItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<LocationItem> items = new ArrayList<>();
    private final Consumer<FirstGroupLocation> onSelected;

    public LocationItemsAdapter(Consumer<FirstGroupLocation> onSelected) {
        this.onSelected = onSelected;
    }

    public void setItems(List<LocationItem> newItems) {
        // Clearing and then adding copies the elements, so later changes to the caller's list
        // reach no row until setItems is called again.
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_location, parent, false);
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LocationItem item = items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.locationTitle)).setText(item.getTitle());
        ((TextView) holder.itemView.findViewById(R.id.locationSubtitle)).setText(item.getSubtitle());
        // Set again on each bind, so a recycled row reports the item it now shows.
        holder.itemView.setOnClickListener(v -> onSelected.accept(item.getLocation()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
