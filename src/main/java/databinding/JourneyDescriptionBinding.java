/*
 * Collects nine required children of an inflated journey layout into public final fields: text
 * views for both ends, their times, sub-text, date and annotation, plus the sub-text container and
 * arrow image. inflate creates the tree and always goes through bind, which checks the children in
 * a fixed order and either returns a fully populated binding or throws. Callers then set text or
 * visibility through the fields; the binding keeps no other state.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.firsthulltrains.R;

/**
 * Binding of view_journey_description, JourneyDescriptionView's own layout: origin and destination with their times, a sub-text line and a right arrow.
 */
public final class JourneyDescriptionBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;
    @androidx.annotation.NonNull
    public final TextView origin;
    @androidx.annotation.NonNull
    public final TextView destination;
    @androidx.annotation.NonNull
    public final TextView originTime;
    @androidx.annotation.NonNull
    public final TextView destinationTime;
    @androidx.annotation.NonNull
    public final LinearLayout subTextContainer;
    @androidx.annotation.NonNull
    public final TextView subText;
    @androidx.annotation.NonNull
    public final TextView date;
    @androidx.annotation.NonNull
    public final TextView annotation;
    @androidx.annotation.NonNull
    public final ImageView rightArrow;

    private JourneyDescriptionBinding(@androidx.annotation.NonNull final LinearLayout rootView,
            @androidx.annotation.NonNull final TextView origin,
            @androidx.annotation.NonNull final TextView destination,
            @androidx.annotation.NonNull final TextView originTime,
            @androidx.annotation.NonNull final TextView destinationTime,
            @androidx.annotation.NonNull final LinearLayout subTextContainer,
            @androidx.annotation.NonNull final TextView subText,
            @androidx.annotation.NonNull final TextView date,
            @androidx.annotation.NonNull final TextView annotation,
            @androidx.annotation.NonNull final ImageView rightArrow) {
        this.rootView = rootView;
        this.origin = origin;
        this.destination = destination;
        this.originTime = originTime;
        this.destinationTime = destinationTime;
        this.subTextContainer = subTextContainer;
        this.subText = subText;
        this.date = date;
        this.annotation = annotation;
        this.rightArrow = rightArrow;
    }

    @androidx.annotation.NonNull
    @Override
    public LinearLayout getRoot() {
        // Returns the same LinearLayout instance on every call: the root that bind received and
        // cast.
        return rootView;
    }

    @androidx.annotation.NonNull
    public static JourneyDescriptionBinding inflate(@androidx.annotation.NonNull final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is false here even when the caller asks to attach. This lets parent provide
        // layout params while inflate returns the inflated root, which bind needs, rather than
        // parent. A true attachToParent with a null parent fails in addView.
        final View root = inflater.inflate(R.layout.view_journey_description, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static JourneyDescriptionBinding bind(@androidx.annotation.NonNull final View rootView) {
        int id;
        // The nine lookups run in the order origin, destination, originTime, destinationTime,
        // subTextContainer, subText, date, annotation, rightArrow. Because id is reassigned before
        // each search, a break leaves the first absent one in id. For example, if only date and
        // rightArrow are missing, the error names date. Later lookups are never attempted, so one
        // failure hides any others.
        missingId:
        {
            id = R.id.origin;
            final TextView origin = ViewBindings.findChildViewById(rootView, id);
            if (origin == null) {
                break missingId;
            }
            id = R.id.destination;
            final TextView destination = ViewBindings.findChildViewById(rootView, id);
            if (destination == null) {
                break missingId;
            }
            id = R.id.originTime;
            final TextView originTime = ViewBindings.findChildViewById(rootView, id);
            if (originTime == null) {
                break missingId;
            }
            id = R.id.destinationTime;
            final TextView destinationTime = ViewBindings.findChildViewById(rootView, id);
            if (destinationTime == null) {
                break missingId;
            }
            id = R.id.subTextContainer;
            // findChildViewById infers LinearLayout from the target type. A view with this id of
            // an incompatible class fails here with ClassCastException, not with the missing-view
            // error.
            final LinearLayout subTextContainer = ViewBindings.findChildViewById(rootView, id);
            if (subTextContainer == null) {
                break missingId;
            }
            id = R.id.subText;
            final TextView subText = ViewBindings.findChildViewById(rootView, id);
            if (subText == null) {
                break missingId;
            }
            id = R.id.date;
            final TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }
            id = R.id.annotation;
            final TextView annotation = ViewBindings.findChildViewById(rootView, id);
            if (annotation == null) {
                break missingId;
            }
            id = R.id.rightArrow;
            final ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
            if (rightArrow == null) {
                break missingId;
            }
            // Reached only when all nine lookups returned non-null. The root cast throws
            // ClassCastException if the layout's top view is not a LinearLayout.
            return new JourneyDescriptionBinding((LinearLayout) rootView, origin, destination, originTime, destinationTime, subTextContainer, subText, date, annotation, rightArrow);
        }
        // Turns the numeric id into its full resource name, of the form package:id/entry, so the
        // message names the view rather than a raw number.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
