/*
 * Fills a timetable departure row with the line, a destination string, the scheduled departure
 * time formatted with DateFormatter.TIME_FORMAT, and the operator icon. Unlike the live row, it
 * has no countdown, live styling or next stops, and it ignores the adapter's time mode. Taps are
 * received on departureLayout.
 */
package zenlanex;

import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;

import app.binding.TimetableDepartureItemBinding;

import com.selridex.main.tabs.plan.realtime.bus.net.models.ZenlaNexDataAttributesTimetable;
import com.firsthulltrains.R;

import dates.DateFormatter;

import operator.OperatorGroup;

public class TimetableDepartureViewHolder extends DepartureViewHolder<ZenlaNexDataAttributesTimetable> implements ClickableViewHolder {

    TimetableDepartureItemBinding binding;

    /**
     * Keeps the binding so bind can reach the row's views each time the holder is recycled.
     */
    public TimetableDepartureViewHolder(TimetableDepartureItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        // Attaches to departureLayout, so the listener from DepartureAdapter fires for taps
        // anywhere in that layout.
        binding.departureLayout.setOnClickListener(listener);
    }

    @Override
    public void bind(ZenlaNexDataAttributesTimetable departure) {
        binding.line.setText(departure.getLine());
        binding.direction.setText(binding.direction.getResources().getString(R.string.real_time_to_direction, departure.getDirection()));
        binding.time.setText(DateFormatter.format(departure.getDepartureTime(), DateFormatter.TIME_FORMAT));
        // Only FIRST_BUS departures get the operator icon; other operators get none.
        binding.direction.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        if (departure.getOperatorGroup() == OperatorGroup.FIRST_BUS) {
            binding.direction.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(binding.direction.getContext(), R.drawable.ic_firstbus), null, null, null);
        }
    }
}
