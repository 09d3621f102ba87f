/*
 * Wraps an inflated header layout whose LinearLayout root holds two required text views, exposing
 * them as final fields. inflate always delegates to bind, so both entry points apply the same
 * check. If a child is missing, bind throws instead of returning a partial binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.firsthulltrains.R;

/**
 * Binding of journey_header: the journey's date and its passenger summary.
 */
public final class JourneyHeaderBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;
    @androidx.annotation.NonNull
    public final TextView dateText;
    @androidx.annotation.NonNull
    public final TextView passengerInfoText;

    private JourneyHeaderBinding(@androidx.annotation.NonNull final LinearLayout rootView,
            @androidx.annotation.NonNull final TextView dateText,
            @androidx.annotation.NonNull final TextView passengerInfoText) {
        this.rootView = rootView;
        this.dateText = dateText;
        this.passengerInfoText = passengerInfoText;
    }

    @androidx.annotation.NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static JourneyHeaderBinding inflate(@androidx.annotation.NonNull final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // Inflating without attaching keeps the returned view as the layout's root for bind, while
        // parent still supplies layout params. Attaching is done separately below and needs a
        // non-null parent.
        final View root = inflater.inflate(R.layout.journey_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static JourneyHeaderBinding bind(@androidx.annotation.NonNull final View rootView) {
        int id;
        // dateText is checked before passengerInfoText, so if both are absent the error names
        // dateText. id always holds the child whose lookup failed.
        missingId:
        {
            id = R.id.dateText;
            final TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }
            id = R.id.passengerInfoText;
            final TextView passengerInfoText = ViewBindings.findChildViewById(rootView, id);
            if (passengerInfoText == null) {
                break missingId;
            }
            // Both children were found; the root must be a LinearLayout or the cast throws.
            return new JourneyHeaderBinding((LinearLayout) rootView, dateText, passengerInfoText);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
