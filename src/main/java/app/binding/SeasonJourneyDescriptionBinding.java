/*
 * Connects the season journey description layout to typed fields for its route card and two
 * headline texts. Callers either inflate the layout through inflate, which then passes its root to
 * bind, or hand an already inflated root straight to bind. bind looks up the three children in a
 * fixed order and builds the holder only when all of them exist. Otherwise it throws, naming the
 * first absent id. getRoot returns the LinearLayout that the other views sit in.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.firsthulltrains.R;
import com.selridex.designcomponents.text.IconHeadlineTextView;
import com.selridex.designcomponents.text.JourneyDescriptionView;

/**
 * Binding of item_ticket_details_season_journey_description: a season ticket's route, description and start label.
 */
public final class SeasonJourneyDescriptionBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;
    @androidx.annotation.NonNull
    public final JourneyDescriptionView journeyCardSeason;
    @androidx.annotation.NonNull
    public final IconHeadlineTextView seasonDescription;
    @androidx.annotation.NonNull
    public final IconHeadlineTextView seasonStartLabel;

    private SeasonJourneyDescriptionBinding(@androidx.annotation.NonNull final LinearLayout rootView,
            @androidx.annotation.NonNull final JourneyDescriptionView journeyCardSeason,
            @androidx.annotation.NonNull final IconHeadlineTextView seasonDescription,
            @androidx.annotation.NonNull final IconHeadlineTextView seasonStartLabel) {
        this.rootView = rootView;
        this.journeyCardSeason = journeyCardSeason;
        this.seasonDescription = seasonDescription;
        this.seasonStartLabel = seasonStartLabel;
    }

    @androidx.annotation.NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static SeasonJourneyDescriptionBinding inflate(@androidx.annotation.NonNull final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // Inflating with attachToRoot true would return parent rather than this layout's root,
        // which bind needs. So the root is inflated unattached, still taking layout params from
        // parent, and added by hand below. This means parent must be non-null when attachToParent
        // is true.
        final View root = inflater.inflate(R.layout.item_ticket_details_season_journey_description, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static SeasonJourneyDescriptionBinding bind(@androidx.annotation.NonNull final View rootView) {
        int id;
        // The labeled block lets any failed lookup break straight to the throw below, skipping the
        // return. id keeps the last tried id, so the error names the view whose lookup failed.
        missingId:
        {
            id = R.id.journeyCardSeason;
            final JourneyDescriptionView journeyCardSeason = ViewBindings.findChildViewById(rootView, id);
            if (journeyCardSeason == null) {
                break missingId;
            }
            id = R.id.seasonDescription;
            final IconHeadlineTextView seasonDescription = ViewBindings.findChildViewById(rootView, id);
            if (seasonDescription == null) {
                break missingId;
            }
            id = R.id.seasonStartLabel;
            final IconHeadlineTextView seasonStartLabel = ViewBindings.findChildViewById(rootView, id);
            if (seasonStartLabel == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
            return new SeasonJourneyDescriptionBinding((LinearLayout) rootView, journeyCardSeason, seasonDescription, seasonStartLabel);
        }
        // For example, if the route card is found but seasonDescription is absent, id still holds
        // R.id.seasonDescription. The message then ends with its full resource name, ending in
        // ":id/seasonDescription".
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
