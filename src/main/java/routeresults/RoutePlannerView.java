/*
 * Shows the plan-route results and turns the user's taps into calls on the two listeners. bind
 * wires the layout, and each show or hide method toggles the progress, empty text, error and
 * location-state views over one shared adapter. Every method that touches views returns quietly
 * while binding is null, except that showRoutes still records its time and fills the adapter.
 * Changing the time runs three dialogs in turn (time type, date, time) and ends in
 * dateTimeListener.onTravelDateChanged. The refresh and location-retry buttons set the refreshing
 * flag and ask the listener to plan again; that flag stays set until stopRefreshing is called.
 */
package routeresults;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firsthulltrains.R;
import com.selridex.app.model.route.Route;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.binding.PlanRouteBinding;
import dates.DateFormatter;
import datetime.DateTimeListener;
import planroute.PlanRouteListener;

/**
 * The route results of the plan-route screen: the title with the travel date and time type, the
 * list of routes, progress, the error state with retry, the refresh state and the states shown
 * when the current location can't be had. Changing the time opens a time type, date and time
 * picker that reports to {@link DateTimeListener#onTravelDateChanged}.
 */
public class RoutePlannerView {

    /** Results for "now" older than this are planned again when the screen comes back. */
    static final long REFRESH_AFTER_MILLIS = 5 * 60 * 1000L;

    private final Fragment screen;
    private final PlanRouteListener listener;
    private final DateTimeListener dateTimeListener;
    /**
     * Made once with this object, so routes given before bind are kept and shown once the list is
     * attached.
     */
    private final RouteAdapter adapter = new RouteAdapter();

    /**
     * Null until bind; every method that reaches a view checks it first.
     */
    private PlanRouteBinding binding;
    /**
     * Null stands for "now"; needsRefresh and describe both rely on that.
     */
    private Calendar travelDate;
    private boolean isDepartureTime = true;
    /**
     * Set only by refresh and cleared only by stopRefreshing, so it spans the whole replanning
     * round trip.
     */
    private boolean refreshing;
    /**
     * Zero until the first showRoutes, which needsRefresh reads as "nothing shown yet".
     */
    private long routesShownAt;

    public RoutePlannerView(Fragment screen, PlanRouteListener listener, DateTimeListener dateTimeListener) {
        this.screen = screen;
        this.listener = listener;
        this.dateTimeListener = dateTimeListener;
    }

    /**
     * Finds the views in root (layout plan_route). On a first creation the screen is then told
     * that its ends are ready to be planned between.
     */
    public void bind(View root, Bundle savedInstanceState) {
        binding = PlanRouteBinding.bind(root);
        binding.routesList.setLayoutManager(new LinearLayoutManager(root.getContext()));
        binding.routesList.setAdapter(adapter);
        // Retry goes to the date-time listener directly and, unlike the two refresh buttons,
        // leaves the refreshing flag unset.
        binding.retryButton.setOnClickListener(v -> dateTimeListener.onRetryClicked());
        binding.changeTimeButton.setOnClickListener(v -> showTimeTypePicker());
        binding.refreshButton.setOnClickListener(v -> refresh());
        binding.locationRetryButton.setOnClickListener(v -> refresh());
        // Shows whatever date and type are already held, since a setTravelDate made before bind
        // could not reach the view.
        showTravelDate();
        if (savedInstanceState == null) {
            // Posted so planning starts after the current pass; by then the fragment may be
            // detached or the binding gone, hence the check. A restored screen (saved state
            // present) does not plan again here.
            root.post(() -> {
                if (screen.isAdded() && binding != null) {
                    listener.onLocationReady();
                }
            });
        }
    }

    /** Null means "now". Shows it and has the screen set its title. */
    public void setTravelDate(Calendar date, boolean isDepartureTime) {
        this.travelDate = date;
        this.isDepartureTime = isDepartureTime;
        showTravelDate();
        // The screen is asked to set the title after the field changes, so it can read the new
        // date.
        listener.showResultsTitle();
    }

    /**
     * Uses the date and type passed in, not the stored fields, so the caller decides what the
     * title line says.
     */
    public void setTitle(String title, Calendar date, boolean isDepartureTime) {
        if (binding == null) {
            return;
        }
        binding.routesTitle.setText(title);
        binding.travelDateText.setText(describe(date, isDepartureTime));
    }

    public void showRoutes(List<Route> routes) {
        // Stamped and stored before the binding check, so needsRefresh works even while the view
        // is gone.
        routesShownAt = System.currentTimeMillis();
        adapter.setRoutes(routes);
        if (binding == null) {
            return;
        }
        binding.locationStateView.setVisibility(View.GONE);
        binding.routesList.setVisibility(View.VISIBLE);
        // An empty list keeps the list visible but shows the empty text over it.
        binding.emptyText.setVisibility(routes.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void showProgress() {
        if (binding == null) {
            return;
        }
        // The error view is left as it is; hideError clears it separately.
        binding.routesProgress.setVisibility(View.VISIBLE);
        binding.emptyText.setVisibility(View.GONE);
        binding.locationStateView.setVisibility(View.GONE);
    }

    public void hideProgress() {
        if (binding != null) {
            binding.routesProgress.setVisibility(View.GONE);
        }
    }

    public void showError() {
        if (binding == null) {
            return;
        }
        // Clearing the adapter keeps old routes from showing behind the error; routesShownAt is
        // left as it was.
        adapter.setRoutes(new ArrayList<>());
        binding.emptyText.setVisibility(View.GONE);
        binding.errorView.setVisibility(View.VISIBLE);
    }

    public void hideError() {
        if (binding != null) {
            binding.errorView.setVisibility(View.GONE);
        }
    }

    /** Ends the refresh state started by the refresh or try-again button. */
    public void stopRefreshing() {
        refreshing = false;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void showLocationServicesDisabled() {
        showLocationState(R.string.h17_location_disabled, new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    public void showLocationPermissionDenied() {
        Context context = screen.getContext();
        // Opens the system's details page for this app's package, where the location permission
        // can be granted.
        Intent appSettings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context != null ? context.getPackageName() : "", null));
        showLocationState(R.string.h17_location_denied, appSettings);
    }

    /**
     * True when the routes shown were planned for "now" long enough ago that their departures
     * have moved on.
     */
    public boolean needsRefresh() {
        // Example: planned for "now" at 10:00:00 and checked at 10:05:01, 301000 ms is over
        // 300000, so true; at exactly five minutes the strict comparison gives false. A chosen
        // date, or no routes shown yet, never needs a refresh.
        return travelDate == null && routesShownAt != 0
                && System.currentTimeMillis() - routesShownAt > REFRESH_AFTER_MILLIS;
    }

    private void refresh() {
        // The flag is set before the call so the listener sees the refresh under way.
        refreshing = true;
        // The ends are checked afresh, so a current-location end gets a new fix.
        listener.onLocationReady();
    }

    private void showLocationState(int message, Intent settings) {
        if (binding == null) {
            return;
        }
        // The location state replaces the routes, progress, empty text and error, leaving only its
        // own message and button.
        adapter.setRoutes(new ArrayList<>());
        binding.routesProgress.setVisibility(View.GONE);
        binding.emptyText.setVisibility(View.GONE);
        binding.errorView.setVisibility(View.GONE);
        binding.locationStateText.setText(message);
        // The listener is replaced on each call so the button opens the settings page for the
        // latest state; the click may come after detach, hence the isAdded check.
        binding.locationSettingsButton.setOnClickListener(v -> {
            if (screen.isAdded()) {
                screen.startActivity(settings);
            }
        });
        binding.locationStateView.setVisibility(View.VISIBLE);
    }

    private void showTravelDate() {
        if (binding != null) {
            binding.travelDateText.setText(describe(travelDate, isDepartureTime));
        }
    }

    /**
     * Null gives the "leaving now" text; otherwise the date is formatted with the pattern from
     * resources in the UK locale and wrapped in the leaving-at or arriving-by text.
     */
    private String describe(Calendar date, boolean isDeparture) {
        if (date == null) {
            return screen.getString(R.string.h17_leaving_now);
        }
        String when = new SimpleDateFormat(screen.getString(R.string.h17_date_time_format), Locale.UK).format(date.getTime());
        return screen.getString(isDeparture ? R.string.h17_leaving_at : R.string.h17_arriving_by, when);
    }

    /** Time type first (depart at / arrive by, or leave now), then the date, then the time. */
    private void showTimeTypePicker() {
        Context context = screen.getContext();
        if (context == null) {
            return;
        }
        // A one-element array lets the choice lambda update it; index 0 is depart at and 1 is
        // arrive by, matching the order of types.
        final int[] choice = {isDepartureTime ? 0 : 1};
        String[] types = {screen.getString(R.string.h17_depart_at), screen.getString(R.string.h17_arrive_by)};
        // Next carries the chosen type on to the date picker; Leave now reports a null date
        // straight away and skips both pickers; Cancel changes nothing.
        new AlertDialog.Builder(context)
                .setTitle(R.string.h17_choose_time_type)
                .setSingleChoiceItems(types, choice[0], (dialog, which) -> choice[0] = which)
                .setPositiveButton(R.string.h17_next, (dialog, which) -> showDatePicker(context, choice[0] == 0))
                .setNeutralButton(R.string.h17_leave_now, (dialog, which) -> dateTimeListener.onTravelDateChanged(null, true))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private void showDatePicker(Context context, boolean departure) {
        // A clone, so the pickers never change travelDate itself; it starts from the held date or
        // from now.
        Calendar initial = travelDate != null ? (Calendar) travelDate.clone() : Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(context, (view, year, month, day) -> {
            // Cloned again inside the callback so each pick starts from the same initial value and
            // keeps its hour and minute for the time picker.
            Calendar chosen = (Calendar) initial.clone();
            chosen.set(year, month, day);
            showTimePicker(context, chosen, departure);
        }, initial.get(Calendar.YEAR), initial.get(Calendar.MONTH), initial.get(Calendar.DAY_OF_MONTH));
        // Days before today can't be picked.
        dialog.getDatePicker().setMinDate(Calendar.getInstance().getTimeInMillis() - 1000L);
        dialog.show();
    }

    private void showTimePicker(Context context, Calendar day, boolean departure) {
        // Opens at the hour and minute carried in day, in 12- or 24-hour form as the device is
        // set.
        new TimePickerDialog(context, (view, hour, minute) -> {
            Calendar chosen = (Calendar) day.clone();
            chosen.set(Calendar.HOUR_OF_DAY, hour);
            chosen.set(Calendar.MINUTE, minute);
            // Seconds and milliseconds are zeroed so the reported time is a whole minute.
            chosen.set(Calendar.SECOND, 0);
            chosen.set(Calendar.MILLISECOND, 0);
            dateTimeListener.onTravelDateChanged(chosen, departure);
        }, day.get(Calendar.HOUR_OF_DAY), day.get(Calendar.MINUTE), DateFormat.is24HourFormat(context)).show();
    }

    /** One row a route: times, stations and a summary; a tap selects it. */
    private final class RouteAdapter extends RecyclerView.Adapter<RouteAdapter.Holder> {

        private final List<Route> routes = new ArrayList<>();

        /**
         * Copies into the adapter's own list, so later changes to the caller's list don't show,
         * then redraws every row.
         */
        void setRoutes(List<Route> newRoutes) {
            routes.clear();
            routes.addAll(newRoutes);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.h17_item_route, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            Route route = routes.get(position);
            Context context = holder.itemView.getContext();
            String departs = DateFormatter.format(route.getDepartureTime(), DateFormatter.TIME_FORMAT);
            String arrives = DateFormatter.format(route.getArrivalTime(), DateFormatter.TIME_FORMAT);
            // A departure or arrival time that can't be formatted shows as empty text instead of
            // "null".
            holder.times.setText(context.getString(R.string.h17_route_times,
                    departs != null ? departs : "", arrives != null ? arrives : ""));
            holder.stations.setText(context.getString(R.string.h17_route_stations, route.getOrigin(), route.getDestination()));
            // Example: operators A and B give "A, B" in the summary.
            String operators = String.join(", ", route.getOperators());
            // Zero changes uses the direct summary (duration, operators); any other count adds the
            // number of changes.
            holder.summary.setText(route.getChanges() == 0
                    ? context.getString(R.string.h17_route_summary_direct, route.getDurationMinutes(), operators)
                    : context.getString(R.string.h17_route_summary_changes, route.getDurationMinutes(), route.getChanges(), operators));
            // Set on every bind so a recycled row selects the route it now shows.
            holder.itemView.setOnClickListener(v -> listener.onRouteSelected(route));
        }

        @Override
        public int getItemCount() {
            return routes.size();
        }

        final class Holder extends RecyclerView.ViewHolder {
            final TextView times;
            final TextView stations;
            final TextView summary;

            Holder(View itemView) {
                super(itemView);
                times = itemView.findViewById(R.id.routeTimes);
                stations = itemView.findViewById(R.id.routeStations);
                summary = itemView.findViewById(R.id.routeSummary);
            }
        }
    }
}
