/*
 * Wraps a LinearLayout root containing one list item view with ID nectarPoints, which bind
 * resolves and stores alongside the root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.selridex.designcomponents.listview.ListItemView;
import com.firsthulltrains.R;

public final class NectarPointsBinding implements androidx.viewbinding.ViewBinding {
    public final ListItemView nectarPoints;
    private final LinearLayout root;

    private NectarPointsBinding(LinearLayout linearLayout, ListItemView listItemView) {
        this.root = linearLayout;
        this.nectarPoints = listItemView;
    }

    /**
     * With only one required child there is no tracked ID, so a failed lookup names
     * R.id.nectarPoints directly. The LinearLayout cast happens only after the child is found.
     */
    public static NectarPointsBinding bind(View view) {
        ListItemView listItemView = (ListItemView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.nectarPoints);
        if (listItemView != null) {
            return new NectarPointsBinding((LinearLayout) view, listItemView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.nectarPoints)));
    }

    public LinearLayout getRoot() {
        return this.root;
    }
}
