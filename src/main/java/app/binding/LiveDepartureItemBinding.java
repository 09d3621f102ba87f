/*
 * Binds the live departure row. bind checks, in order, for the line, direction, nextStops and
 * countdown TextViews beneath the root, and it builds an immutable binding only when all four are
 * found. inflate produces the row from its layout and passes it to bind. getRoot and
 * departureLayout return the same root LinearLayout, so either can show or hide the whole row.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.firsthulltrains.R;

/**
 * root and departureLayout refer to the same LinearLayout.
 */
public final class LiveDepartureItemBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout departureLayout;
    public final TextView line;
    public final TextView direction;
    public final TextView nextStops;
    public final TextView countdown;
    private final LinearLayout root;

    private LiveDepartureItemBinding(LinearLayout root, LinearLayout departureLayout, TextView line, TextView direction, TextView nextStops, TextView countdown) {
        this.root = root;
        this.departureLayout = departureLayout;
        this.line = line;
        this.direction = direction;
        this.nextStops = nextStops;
        this.countdown = countdown;
    }

    public static LiveDepartureItemBinding bind(View view) {
        // i always holds the id last looked up, so a failed lookup names that view. For example,
        // if direction is missing, i is still the direction id when the nested ifs fall through to
        // the throw.
        int i = R.id.line;
        TextView line = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (line != null) {
            // The cast runs only after line is found, so a root with no line child reports the
            // missing id rather than a ClassCastException.
            LinearLayout departureLayout = (LinearLayout) view;
            i = R.id.direction;
            TextView direction = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (direction != null) {
                i = R.id.nextStops;
                TextView nextStops = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                if (nextStops != null) {
                    i = R.id.countdown;
                    TextView countdown = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                    if (countdown != null) {
                        return new LiveDepartureItemBinding(departureLayout, departureLayout, line, direction, nextStops, countdown);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static LiveDepartureItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is passed for layout params only, and attachToParent true with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.live_departure_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return this.root;
    }
}
