/*
 * Gives typed access to service_selection. inflate creates the layout and hands its LinearLayout
 * root to bind. bind looks up the hint text, the edit button and the journey header, then wraps
 * the header in a nested JourneyHeaderBinding. The first missing id is reported by resource name
 * in a NullPointerException, and no instance is made.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.firsthulltrains.R;

/**
 * Binding of service_selection: the journey header, the hint on adjusting time and date, and the
 * edit journey button.
 */
public final class ServiceSelectionBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;
    @androidx.annotation.NonNull
    public final TextView adjustTimeDateText;
    @androidx.annotation.NonNull
    public final Button editJourneyButton;
    /**
     * The nested binding for the included journey header, made by JourneyHeaderBinding.bind from
     * the view with id journeyHeader.
     */
    @androidx.annotation.NonNull
    public final JourneyHeaderBinding journeyHeader;

    private ServiceSelectionBinding(@androidx.annotation.NonNull final LinearLayout rootView,
            @androidx.annotation.NonNull final TextView adjustTimeDateText,
            @androidx.annotation.NonNull final Button editJourneyButton,
            @androidx.annotation.NonNull final JourneyHeaderBinding journeyHeader) {
        this.rootView = rootView;
        this.adjustTimeDateText = adjustTimeDateText;
        this.editJourneyButton = editJourneyButton;
        this.journeyHeader = journeyHeader;
    }

    @androidx.annotation.NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * There is no one-argument overload; a caller without a parent passes null and false.
     */
    @androidx.annotation.NonNull
    public static ServiceSelectionBinding inflate(@androidx.annotation.NonNull final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // Inflation never attaches here. Attaching is done by addView below, which requires parent
        // to be non-null when attachToParent is true.
        final View root = inflater.inflate(R.layout.service_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ServiceSelectionBinding bind(@androidx.annotation.NonNull final View rootView) {
        int id;
        missingId:
        {
            // Lookups run in the order text, button, header, and id is reassigned before each so
            // it names the one that failed.
            id = R.id.adjustTimeDateText;
            final TextView adjustTimeDateText = ViewBindings.findChildViewById(rootView, id);
            if (adjustTimeDateText == null) {
                break missingId;
            }
            id = R.id.editJourneyButton;
            final Button editJourneyButton = ViewBindings.findChildViewById(rootView, id);
            if (editJourneyButton == null) {
                break missingId;
            }
            id = R.id.journeyHeader;
            final View journeyHeader = ViewBindings.findChildViewById(rootView, id);
            if (journeyHeader == null) {
                break missingId;
            }
            // The nested bind is reached only once all three views exist, and it runs last, just
            // before the cast of the root to LinearLayout.
            final JourneyHeaderBinding binding_journeyHeader = JourneyHeaderBinding.bind(journeyHeader);
            return new ServiceSelectionBinding((LinearLayout) rootView, adjustTimeDateText,
                    editJourneyButton, binding_journeyHeader);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
