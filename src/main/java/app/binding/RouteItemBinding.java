/*
 * Binds a route list item: a LinearLayout root holding a bus replacement message container and a
 * route summary view. inflate creates the root detached, adds it to a parent only when asked, and
 * calls bind. bind looks up two ids and throws, naming the first one missing. The root itself also
 * fills routeLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selridex.main.tabs.plan.common.ui.RouteSummaryView;
import com.firsthulltrains.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RouteItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout busReplacementMessageContainer;

    /**
     * Refers to the same LinearLayout as rootView, not to a separate child.
     */
    @NonNull
    public final LinearLayout routeLayout;

    @NonNull
    public final RouteSummaryView routeSummaryView;

    private RouteItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout busReplacementMessageContainer,
            @NonNull LinearLayout routeLayout,
            @NonNull RouteSummaryView routeSummaryView) {
        this.rootView = rootView;
        this.busReplacementMessageContainer = busReplacementMessageContainer;
        this.routeLayout = routeLayout;
        this.routeSummaryView = routeSummaryView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RouteItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A parent, if given, supplies only layout parameters. attachToParent true needs it
        // non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.item_route, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RouteItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.busReplacementMessageContainer;
            LinearLayout busReplacementMessageContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (busReplacementMessageContainer == null) {
                break missingId;
            }

            // This cast runs between the two lookups. A root of another type throws
            // ClassCastException after busReplacementMessageContainer has been found but before
            // routeSummaryView is checked.
            LinearLayout routeLayout = (LinearLayout) rootView;

            id = R.id.routeSummaryView;
            RouteSummaryView routeSummaryView = (RouteSummaryView) ViewBindings.findChildViewById(rootView, id);
            if (routeSummaryView == null) {
                break missingId;
            }

            return new RouteItemBinding((LinearLayout) rootView, busReplacementMessageContainer,
                    routeLayout, routeSummaryView);
        }
        // A missing routeSummaryView leaves id at R.id.routeSummaryView, and the exception message
        // ends with that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
