/*
 * Binds the fare screen's stations header. One row has an origin container with the origin text,
 * an arrow and the destination; a second row container has its own arrow and destination text.
 * Fields cover both rows so callers can fill and show either; nothing here chooses between them.
 * inflate creates the tree, optionally attaches it and passes the root to bind, which requires all
 * seven children. ServiceSelectionBinding calls bind on an included copy of this layout, so a
 * missing view here also stops that screen's binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.firsthulltrains.R;

/**
 * Binding for service_header_stations: the origin, an arrow and the destination on one row, and
 * the destination again on a second row for when the origin fills the first.
 */
public final class ServiceHeaderStationsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout originContainer;

    @NonNull
    public final TextView originText;

    @NonNull
    public final ImageView ticketBuyArrow;

    @NonNull
    public final TextView headerDestination;

    @NonNull
    public final LinearLayout serviceInfoDestinationHidden;

    @NonNull
    public final ImageView arrowHidden;

    @NonNull
    public final TextView destinationText;

    private ServiceHeaderStationsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout originContainer,
            @NonNull TextView originText, @NonNull ImageView ticketBuyArrow, @NonNull TextView headerDestination,
            @NonNull LinearLayout serviceInfoDestinationHidden, @NonNull ImageView arrowHidden,
            @NonNull TextView destinationText) {
        this.rootView = rootView;
        this.originContainer = originContainer;
        this.originText = originText;
        this.ticketBuyArrow = ticketBuyArrow;
        this.headerDestination = headerDestination;
        this.serviceInfoDestinationHidden = serviceInfoDestinationHidden;
        this.arrowHidden = arrowHidden;
        this.destinationText = destinationText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ServiceHeaderStationsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ServiceHeaderStationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the returned view is this layout's root, which bind
        // needs; with true the inflater would return parent instead.
        View root = inflater.inflate(R.layout.service_header_stations, parent, false);
        if (attachToParent) {
            // parent must be non-null on this path.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ServiceHeaderStationsBinding bind(@NonNull View rootView) {
        int id;
        // The seven lookups run in field order. The first null one breaks out, leaving id set to
        // it, and later views are not searched.
        missingId: {
            id = R.id.originContainer;
            LinearLayout originContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (originContainer == null) {
                break missingId;
            }
            id = R.id.originText;
            TextView originText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (originText == null) {
                break missingId;
            }
            // ticketBuyArrow and arrowHidden have separate ids, so each arrow must exist for
            // binding to succeed.
            id = R.id.ticketBuyArrow;
            ImageView ticketBuyArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ticketBuyArrow == null) {
                break missingId;
            }
            id = R.id.headerDestination;
            TextView headerDestination = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (headerDestination == null) {
                break missingId;
            }
            id = R.id.serviceInfoDestinationHidden;
            // The second-row container and its children are required too, whether or not they are
            // visible, since lookup by id finds views regardless of visibility.
            LinearLayout serviceInfoDestinationHidden = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (serviceInfoDestinationHidden == null) {
                break missingId;
            }
            id = R.id.arrowHidden;
            ImageView arrowHidden = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (arrowHidden == null) {
                break missingId;
            }
            id = R.id.destinationText;
            TextView destinationText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (destinationText == null) {
                break missingId;
            }
            // Reached only when all seven views were found; the root must be a LinearLayout.
            return new ServiceHeaderStationsBinding((LinearLayout) rootView, originContainer, originText,
                    ticketBuyArrow, headerDestination, serviceInfoDestinationHidden, arrowHidden, destinationText);
        }
        // For instance, if only arrowHidden is missing, id still holds R.id.arrowHidden and the
        // message ends in ":id/arrowHidden".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
