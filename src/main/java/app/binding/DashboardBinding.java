/*
 * Binds the dashboard layout, a LinearLayout root holding a FrameLayout for the map. bind resolves
 * that container once, and both views stay fixed in the returned object. Both inflate overloads
 * end in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.firsthulltrains.R;

public final class DashboardBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout dashboardMapContainer;
    private final LinearLayout rootView;

    private DashboardBinding(LinearLayout rootView, FrameLayout dashboardMapContainer) {
        this.rootView = rootView;
        this.dashboardMapContainer = dashboardMapContainer;
    }

    public static DashboardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DashboardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind gets the layout's own root, which must be a LinearLayout for
        // the cast in bind.
        View root = inflater.inflate(R.layout.dashboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DashboardBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.dashboard_map_container;
            // The cast matches the generic return type, so a view with this id that is not a
            // FrameLayout throws ClassCastException.
            FrameLayout dashboardMapContainer = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (dashboardMapContainer == null) {
                break missingId;
            }
            return new DashboardBinding((LinearLayout) view, dashboardMapContainer);
        }
        // Reached only when the map container is absent, so the message names
        // dashboard_map_container.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
