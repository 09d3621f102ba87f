/*
 * Renders the data source's recent boards and forwards each tap to the source's select, which
 * tells the registered listeners. The constructor installs notifyDataSetChanged as the source's
 * single change callback, so each setItems redraws every row.
 */
package recentlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecentDepartureItemBinding;

import com.firsthulltrains.R;
import com.selridex.app.model.train.recent.RecentStationDepartureBoard;

/**
 * One item_recent_departure_board row per recent board: the departure station and, when the board
 * is filtered, "to" the arrival station. A tap selects the row through the data source.
 */
public class RecentStationsAdapter extends RecyclerView.Adapter<RecentStationsAdapter.Holder> {

    private final RecentStationsDataSource dataSource;

    public RecentStationsAdapter(RecentStationsDataSource dataSource) {
        this.dataSource = dataSource;
        // The source holds one callback, so a later adapter on the same source takes it over.
        dataSource.setOnChanged(this::notifyDataSetChanged);
    }

    public RecentStationsDataSource getDataSource() {
        return dataSource;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        Holder holder = new Holder(RecentDepartureItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        holder.binding.getRoot().setOnClickListener(v -> {
            // The position is read at tap time because holders are reused. A tap during a pending
            // change gives NO_POSITION and is ignored.
            int position = holder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                dataSource.select(position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        RecentStationDepartureBoard board = dataSource.get(position);
        holder.binding.departureStationName.setText(board.getDepartureName());
        boolean filtered = board.getArrivalName() != null && !board.getArrivalName().isEmpty();
        holder.binding.arrivalStationName.setVisibility(filtered ? View.VISIBLE : View.GONE);
        // The text is cleared on unfiltered rows so that a reused row does not keep an earlier
        // arrival name.
        holder.binding.arrivalStationName.setText(filtered
                ? holder.itemView.getContext().getString(R.string.h10_board_to, board.getArrivalName()) : "");
        // The last row hides its separator but keeps the space; for example, with 3 boards,
        // position 2 hides it.
        holder.binding.separator.setVisibility(position == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return dataSource.size();
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final RecentDepartureItemBinding binding;

        Holder(RecentDepartureItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
