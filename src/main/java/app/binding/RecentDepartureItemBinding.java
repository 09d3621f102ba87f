/*
 * Binds item_recent_departure_board, a LinearLayout row, to its departure icon, two station name
 * text views and a separator. inflate creates the row unattached, optionally adds it to the
 * parent, and then calls bind. bind resolves the children in order and stores the root twice, as
 * root and as container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.firsthulltrains.R;

public final class RecentDepartureItemBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout container;
    public final ImageView departureIconView;
    public final TextView arrivalStationName;
    public final TextView departureStationName;
    public final View separator;
    private final LinearLayout root;

    private RecentDepartureItemBinding(LinearLayout linearLayout, LinearLayout linearLayout2, ImageView imageView, TextView textView, TextView textView2, View view) {
        this.root = linearLayout;
        this.container = linearLayout2;
        this.departureIconView = imageView;
        this.arrivalStationName = textView;
        this.departureStationName = textView2;
        this.separator = view;
    }

    /**
     * The lookup order is arrivalStationName, departureIconView, departureStationName, separator,
     * which differs from the field order. i tracks the current ID so the error names the first
     * missing child.
     */
    public static RecentDepartureItemBinding bind(View view) {
        int i = R.id.arrivalStationName;
        TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            // The cast comes after arrivalStationName is found. If that child is missing, the
            // NullPointerException is thrown before any ClassCastException a non-LinearLayout root
            // would cause.
            LinearLayout container = (LinearLayout) view;
            i = R.id.departureIconView;
            ImageView departureIconView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (departureIconView != null) {
                i = R.id.departureStationName;
                TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    i = R.id.separator;
                    View separator = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                    if (separator != null) {
                        // textView, holding arrivalStationName, must precede textView2, holding
                        // departureStationName, to match the constructor. Swapping them would
                        // compile but would put each station name in the other's field.
                        return new RecentDepartureItemBinding(container, container, departureIconView, textView, textView2, separator);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static RecentDepartureItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The row is inflated unattached so that bind gets the LinearLayout itself. parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_recent_departure_board, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return this.root;
    }
}
