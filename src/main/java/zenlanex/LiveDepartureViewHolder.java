/*
 * Fills a live departure row from a ZenlaNexDataAttributesLive: the line, a destination string, an
 * expected time shown as a clock time or a countdown, the next-stops text and an operator icon.
 * Each bind first resets text, icons and colour to their defaults, because a recycled holder would
 * otherwise keep the styling of the previous departure. Row taps arrive through departureLayout
 * via ClickableViewHolder.
 */
package zenlanex;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import app.binding.LiveDepartureItemBinding;

import com.selridex.main.tabs.plan.realtime.bus.net.models.ZenlaNexDataAttributesLive;
import com.firsthulltrains.R;

import operator.OperatorGroup;

import timeformat.DepartureTimeFormatter;

public class LiveDepartureViewHolder extends DepartureViewHolder<ZenlaNexDataAttributesLive> implements ClickableViewHolder {

    LiveDepartureItemBinding binding;
    /**
     * True shows clock times, false shows a countdown; the adapter sets it before each bind.
     */
    boolean absoluteTime;
    /**
     * Captured at construction, before any bind changes it, so bind can restore the original
     * colour after a live row switched it to the live colour.
     */
    private final ColorStateList defaultCountdownColors;

    public LiveDepartureViewHolder(LiveDepartureItemBinding binding, boolean absoluteTime) {
        super(binding.getRoot());
        this.binding = binding;
        this.absoluteTime = absoluteTime;
        this.defaultCountdownColors = binding.countdown.getTextColors();
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        // The whole departureLayout, not the holder's root, takes the click.
        binding.departureLayout.setOnClickListener(listener);
    }

    @Override
    public void bind(ZenlaNexDataAttributesLive departure) {
        binding.line.setText(departure.getLine());
        binding.direction.setText(binding.direction.getResources().getString(R.string.real_time_to_direction, departure.getDirection()));
        // Zero expected seconds is treated as no estimate, and the countdown is left blank
        // without live styling.
        binding.countdown.setText("");
        binding.countdown.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        binding.countdown.setTextColor(defaultCountdownColors);
        if (departure.getExpectedTimeInSeconds() != 0) {
            // The same expected-seconds value feeds either formatter; absoluteTime alone decides
            // which one runs.
            String countdown = absoluteTime ? DepartureTimeFormatter.formatAbsoluteTime(departure.getExpectedTimeInSeconds(), false) : DepartureTimeFormatter.formatCountdown(departure.getExpectedTimeInSeconds());
            binding.countdown.setText(countdown);

            // The live icon and colour apply only when a time is shown and the departure is
            // flagged live; an estimate not flagged live keeps the defaults restored above.
            if (departure.isLive()) {
                binding.countdown.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(binding.direction.getContext(), R.drawable.ic_livebus), null, null, null);
                binding.countdown.setTextColor(ContextCompat.getColor(binding.countdown.getContext(), R.color.real_time_countdown));
            }
        }

        // Cleared first so a recycled row shows nothing when next is null or empty.
        binding.nextStops.setText("");
        if (departure.getNext() != null && !departure.getNext().isEmpty()) {
            binding.nextStops.setText(DepartureTimeFormatter.formatNext(departure.getNext(), 3));
        }

        // The operator icon is set only for FIRST_BUS; other operators get none.
        binding.direction.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        if (departure.getOperatorGroup() == OperatorGroup.FIRST_BUS) {
            binding.direction.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(binding.direction.getContext(), R.drawable.ic_firstbus), null, null, null);
        }
    }
}
