/*
 * Inflates or wraps a journey leg layout with a LinearLayout root, exposing the route view and the
 * seat and bike reservation rows. inflate always passes the newly inflated root to bind. bind
 * requires all three children and checks the bike row, then the journey description, then the seat
 * row. The first absent child ends the search and raises a NullPointerException naming that id;
 * the constructor only stores what bind found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.firsthulltrains.R;
import com.selridex.designcomponents.listview.ListItemSmallView;
import com.selridex.designcomponents.text.JourneyDescriptionView;

/**
 * Binding of item_ticket_details_journey_description_view: a leg's route (journeyDescriptionView)
 * over its seat and bike reservation rows.
 */
public final class JourneyDescriptionBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;
    /**
     * Both reservation rows share the ListItemSmallView type, so a swapped argument in the
     * constructor call still compiles; the order of arguments in bind must match the constructor.
     */
    @androidx.annotation.NonNull
    public final ListItemSmallView bikeReservationItemView;
    @androidx.annotation.NonNull
    public final JourneyDescriptionView journeyDescriptionView;
    @androidx.annotation.NonNull
    public final ListItemSmallView seatReservationItemView;

    private JourneyDescriptionBinding(@androidx.annotation.NonNull final LinearLayout rootView,
            @androidx.annotation.NonNull final ListItemSmallView bikeReservationItemView,
            @androidx.annotation.NonNull final JourneyDescriptionView journeyDescriptionView,
            @androidx.annotation.NonNull final ListItemSmallView seatReservationItemView) {
        this.rootView = rootView;
        this.bikeReservationItemView = bikeReservationItemView;
        this.journeyDescriptionView = journeyDescriptionView;
        this.seatReservationItemView = seatReservationItemView;
    }

    @androidx.annotation.NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static JourneyDescriptionBinding inflate(@androidx.annotation.NonNull final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // Attach is false so the returned view is the leg root; any attaching is done afterwards
        // with addView, which keeps the LinearLayout cast in bind valid.
        final View root = inflater.inflate(R.layout.item_ticket_details_journey_description_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static JourneyDescriptionBinding bind(@androidx.annotation.NonNull final View rootView) {
        int id;
        // The bike row is searched first, so if both reservation rows are missing the message
        // names bikeReservationItemView, not seatReservationItemView.
        missingId: {
            id = R.id.bikeReservationItemView;
            final ListItemSmallView bikeReservationItemView = ViewBindings.findChildViewById(rootView, id);
            if (bikeReservationItemView == null) {
                break missingId;
            }

            id = R.id.journeyDescriptionView;
            final JourneyDescriptionView journeyDescriptionView = ViewBindings.findChildViewById(rootView, id);
            if (journeyDescriptionView == null) {
                break missingId;
            }

            id = R.id.seatReservationItemView;
            final ListItemSmallView seatReservationItemView = ViewBindings.findChildViewById(rootView, id);
            if (seatReservationItemView == null) {
                break missingId;
            }

            // Reached only when all three views were found. The root cast throws
            // ClassCastException if the layout root is not a LinearLayout.
            return new JourneyDescriptionBinding((LinearLayout) rootView, bikeReservationItemView,
                    journeyDescriptionView, seatReservationItemView);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
