/*
 * Binds the view_occupancy_arc layout to an arc view and three text views. The layout is inflated
 * straight into a caller-supplied parent, and bind is then run on that parent. For that reason the
 * stored root is typed as a plain View and is whatever view bind receives, with no cast applied to
 * it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selridex.main.tabs.carparking.view.ArcView;
import com.firsthulltrains.R;

public final class OccupancyArcBinding implements androidx.viewbinding.ViewBinding {
    public final ArcView arcView;
    public final TextView availableSpaces;
    public final TextView descriptionSpaces;
    private final View root;
    public final TextView totalSpaces;

    private OccupancyArcBinding(View rootView, ArcView arcView, TextView availableSpaces, TextView descriptionSpaces, TextView totalSpaces) {
        this.root = rootView;
        this.arcView = arcView;
        this.availableSpaces = availableSpaces;
        this.descriptionSpaces = descriptionSpaces;
        this.totalSpaces = totalSpaces;
    }

    /**
     * Children are looked up in the order arcView, availableSpaces, descriptionSpaces,
     * totalSpaces. i follows each lookup so the exception names the first missing one.
     */
    public static OccupancyArcBinding bind(View view) {
        int i = R.id.arcView;
        ArcView arcView = (ArcView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (arcView != null) {
            i = R.id.availableSpaces;
            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.descriptionSpaces;
                TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    i = R.id.totalSpaces;
                    TextView textView3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                    if (textView3 != null) {
                        return new OccupancyArcBinding(view, arcView, textView, textView2, textView3);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static OccupancyArcBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The layout is attached to parent and bound through it, so a null parent is rejected up
        // front with a NullPointerException naming "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate with a non-null parent attaches the inflated views to parent.
        // bind therefore runs on parent, and getRoot returns the parent rather than a newly
        // created view.
        inflater.inflate(R.layout.view_occupancy_arc, parent);
        return bind(parent);
    }

    public View getRoot() {
        return root;
    }
}
