/*
 * Binds the fare screen's date and passenger header to three text fields: outward date, return
 * date and passenger details. The one-argument inflate passes a null parent to the three-argument
 * one, which inflates, optionally attaches and calls bind. ServiceSelectionBinding also calls bind
 * directly on an included copy of this layout, so the error thrown here can surface while that
 * screen binds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.firsthulltrains.R;

/**
 * Binding for service_header_date_and_passenger_count: the outward date, the return date and the
 * passenger summary.
 */
public final class ServiceHeaderDateAndPassengerCountBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView dateReturn;

    @NonNull
    public final TextView details;

    private ServiceHeaderDateAndPassengerCountBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
            @NonNull TextView dateReturn, @NonNull TextView details) {
        this.rootView = rootView;
        this.date = date;
        this.dateReturn = dateReturn;
        this.details = details;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ServiceHeaderDateAndPassengerCountBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no parent layout params and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ServiceHeaderDateAndPassengerCountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.service_header_date_and_passenger_count, parent, false);
        // Needs a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ServiceHeaderDateAndPassengerCountBinding bind(@NonNull View rootView) {
        int id;
        // All three text views must exist in the tree, even one that is not shown. A hidden view
        // is still found, but an absent one breaks out with its id.
        missingId: {
            id = R.id.date;
            TextView date = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }
            id = R.id.dateReturn;
            TextView dateReturn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dateReturn == null) {
                break missingId;
            }
            id = R.id.details;
            TextView details = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (details == null) {
                break missingId;
            }
            // The root is cast to LinearLayout; a different root type throws ClassCastException.
            return new ServiceHeaderDateAndPassengerCountBinding((LinearLayout) rootView, date, dateReturn, details);
        }
        // The message names the first of the three that was missing, e.g. ending in
        // ":id/dateReturn" when only that one is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
