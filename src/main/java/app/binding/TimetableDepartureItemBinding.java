/*
 * Binds a timetable departure row. The root LinearLayout is exposed twice, as departureLayout and
 * through getRoot, alongside three TextViews for line, direction and time. bind checks the
 * children with nested ifs instead of a labelled block, and inflate creates the row and hands it
 * to bind.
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
public final class TimetableDepartureItemBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout departureLayout;
    public final TextView line;
    public final TextView direction;
    public final TextView time;
    private final LinearLayout root;

    private TimetableDepartureItemBinding(LinearLayout root, LinearLayout departureLayout, TextView line, TextView direction, TextView time) {
        this.root = root;
        this.departureLayout = departureLayout;
        this.line = line;
        this.direction = direction;
        this.time = time;
    }

    /**
     * i always holds the id of the last lookup tried, so the fall-through throw names the first
     * missing view. For example, with line and direction found but no time, i is R.id.time when
     * the exception is built.
     */
    public static TimetableDepartureItemBinding bind(View view) {
        int i = R.id.line;
        TextView line = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (line != null) {
            // The root is cast rather than looked up, because findChildViewById never returns the
            // root itself. The cast runs only after line was found, so a root that is not a
            // LinearLayout fails at that point.
            LinearLayout departureLayout = (LinearLayout) view;
            i = R.id.direction;
            TextView direction = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (direction != null) {
                i = R.id.time;
                TextView time = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                if (time != null) {
                    // The same LinearLayout is passed as both root and departureLayout.
                    return new TimetableDepartureItemBinding(departureLayout, departureLayout, line, direction, time);
                }
            }
        }
        // getResourceName turns i into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static TimetableDepartureItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.timetable_departure_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return this.root;
    }
}
