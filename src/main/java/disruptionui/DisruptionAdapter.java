/*
 * Shows a list of disruptions in a RecyclerView and keeps its own copy of them. setDisruptions
 * replaces the whole copy and redraws every row. Each row's holder keeps its inflated binding, and
 * onBindViewHolder copies a disruption's title, time and description into it.
 */
package disruptionui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.DisruptionItemBinding;

import com.selridex.app.model.route.Disruption;
import com.selridex.app.model.route.DisruptionAttributes;

import java.util.ArrayList;
import java.util.List;

/** One item_disruption row per disruption: title, time and description. */
public class DisruptionAdapter extends RecyclerView.Adapter<DisruptionAdapter.Holder> {

    private final List<Disruption> disruptions = new ArrayList<>();

    public void setDisruptions(List<Disruption> items) {
        disruptions.clear();
        // A null list leaves the adapter empty instead of failing.
        if (items != null) {
            disruptions.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // false, because the RecyclerView attaches the row itself.
        return new Holder(DisruptionItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        DisruptionAttributes attributes = disruptions.get(position).getAttributes();
        // Missing fields are set to empty text, which also clears what a recycled row showed for
        // an earlier disruption.
        holder.binding.title.setText(attributes.getTitle() != null ? attributes.getTitle() : "");
        holder.binding.time.setText(attributes.getTime() != null ? attributes.getTime() : "");
        holder.binding.description.setText(attributes.getDescription() != null ? attributes.getDescription() : "");
    }

    @Override
    public int getItemCount() {
        return disruptions.size();
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final DisruptionItemBinding binding;

        Holder(DisruptionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
