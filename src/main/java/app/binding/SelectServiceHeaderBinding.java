/*
 * Binds the service list header layout: a row with the origin title, an arrow and the destination,
 * plus a separate container and text for the destination on its own line. inflate builds the view
 * tree, optionally attaches it and defers to bind. bind fetches the six children in turn and
 * builds the holder once every one is found. If any of them is missing, binding stops with a
 * NullPointerException naming that id. Nothing here picks which destination view is shown; the
 * fields expose both.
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
 * Binding for select_service_header: the origin and destination above the service list, on one line or, when they do not fit, with the destination on a second line.
 */
public final class SelectServiceHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout linearLayout10;

    @NonNull
    public final TextView textTitle1;

    @NonNull
    public final ImageView ticketBuyArrow;

    @NonNull
    public final TextView headerDestination;

    @NonNull
    public final LinearLayout serviceInfoDestinationHidden;

    @NonNull
    public final TextView textView5;

    private SelectServiceHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearLayout10, @NonNull TextView textTitle1, @NonNull ImageView ticketBuyArrow, @NonNull TextView headerDestination, @NonNull LinearLayout serviceInfoDestinationHidden, @NonNull TextView textView5) {
        this.rootView = rootView;
        this.linearLayout10 = linearLayout10;
        this.textTitle1 = textTitle1;
        this.ticketBuyArrow = ticketBuyArrow;
        this.headerDestination = headerDestination;
        this.serviceInfoDestinationHidden = serviceInfoDestinationHidden;
        this.textView5 = textView5;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectServiceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectServiceHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, because attaching through it would return parent
        // instead of this layout's root. Attaching is done by hand below, so bind gets the right
        // view in both cases.
        View root = inflater.inflate(R.layout.select_service_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectServiceHeaderBinding bind(@NonNull View rootView) {
        int id;
        // Each of the six lookups overwrites id before searching. When a lookup returns null and
        // breaks out, id names exactly that view, and views after it are never searched.
        missingId: {
            id = R.id.linearLayout10;
            LinearLayout linearLayout10 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout10 == null) {
                break missingId;
            }
            id = R.id.textTitle1;
            TextView textTitle1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textTitle1 == null) {
                break missingId;
            }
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
            LinearLayout serviceInfoDestinationHidden = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (serviceInfoDestinationHidden == null) {
                break missingId;
            }
            // textView5 is the last check; the holder is built only after it passes.
            id = R.id.textView5;
            TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }
            // The cast root and the six found children go to the private constructor, which stores
            // them in final fields.
            return new SelectServiceHeaderBinding((LinearLayout) rootView, linearLayout10, textTitle1, ticketBuyArrow, headerDestination, serviceInfoDestinationHidden, textView5);
        }
        // getResourceName turns the numeric id into a readable "package:type/entry" name for the
        // message. For a missing headerDestination, the message ends in ":id/headerDestination".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
