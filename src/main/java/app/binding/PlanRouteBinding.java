/*
 * Binds the plan_route screen, a LinearLayout root with fourteen required views covering the
 * routes list, an error state, a location state and the travel date with its buttons. bind looks
 * them up one after another and stops at the first that is absent. inflate builds the layout and
 * passes it to bind. The binding only holds references, and which state is visible is left to the
 * caller.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.firsthulltrains.R;

public final class PlanRouteBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Each public field is final and set once in the constructor. The binding never swaps a view,
     * so a view replaced at runtime is not reflected here.
     */
    public final Button changeTimeButton;
    public final TextView emptyText;
    /**
     * errorView and errorText are separate lookups on the same root, so bind does not require
     * errorText to sit inside errorView; the same holds for locationStateView and
     * locationStateText.
     */
    public final LinearLayout errorView;
    public final TextView errorText;
    public final Button locationRetryButton;
    public final Button locationSettingsButton;
    public final LinearLayout locationStateView;
    public final TextView locationStateText;
    public final Button refreshButton;
    public final Button retryButton;
    /**
     * routesList is only located here; its adapter and layout manager are not set by the binding.
     */
    public final RecyclerView routesList;
    public final ProgressBar routesProgress;
    public final TextView routesTitle;
    public final TextView travelDateText;
    private final LinearLayout rootView;

    private PlanRouteBinding(LinearLayout rootView, Button changeTimeButton, TextView emptyText, LinearLayout errorView, TextView errorText, Button locationRetryButton, Button locationSettingsButton, LinearLayout locationStateView, TextView locationStateText, Button refreshButton, Button retryButton, RecyclerView routesList, ProgressBar routesProgress, TextView routesTitle, TextView travelDateText) {
        this.rootView = rootView;
        this.changeTimeButton = changeTimeButton;
        this.emptyText = emptyText;
        this.errorView = errorView;
        this.errorText = errorText;
        this.locationRetryButton = locationRetryButton;
        this.locationSettingsButton = locationSettingsButton;
        this.locationStateView = locationStateView;
        this.locationStateText = locationStateText;
        this.refreshButton = refreshButton;
        this.retryButton = retryButton;
        this.routesList = routesList;
        this.routesProgress = routesProgress;
        this.routesTitle = routesTitle;
        this.travelDateText = travelDateText;
    }

    /**
     * Inflates with a null parent and no attach, so the root gets no parent-derived layout params
     * and is left for the caller to place.
     */
    public static PlanRouteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PlanRouteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is used for layout params only; attachToParent true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.plan_route, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PlanRouteBinding bind(View view) {
        int id;
        // Each failed lookup breaks out of this labelled block with id still set to that view. For
        // example, if every view up to routesList exists but routesProgress does not, id is the
        // routesProgress id and the message names it.
        missingId: {
            id = R.id.changeTimeButton;
            Button changeTimeButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (changeTimeButton == null) {
                break missingId;
            }
            id = R.id.emptyText;
            TextView emptyText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (emptyText == null) {
                break missingId;
            }
            id = R.id.errorView;
            LinearLayout errorView = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (errorView == null) {
                break missingId;
            }
            id = R.id.errorText;
            TextView errorText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (errorText == null) {
                break missingId;
            }
            id = R.id.locationRetryButton;
            Button locationRetryButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (locationRetryButton == null) {
                break missingId;
            }
            id = R.id.locationSettingsButton;
            Button locationSettingsButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (locationSettingsButton == null) {
                break missingId;
            }
            id = R.id.locationStateView;
            LinearLayout locationStateView = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (locationStateView == null) {
                break missingId;
            }
            id = R.id.locationStateText;
            TextView locationStateText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (locationStateText == null) {
                break missingId;
            }
            id = R.id.refreshButton;
            Button refreshButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (refreshButton == null) {
                break missingId;
            }
            id = R.id.retryButton;
            Button retryButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (retryButton == null) {
                break missingId;
            }
            id = R.id.routesList;
            // A view with this id that is not a RecyclerView throws ClassCastException here rather
            // than the missing-id error.
            RecyclerView routesList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (routesList == null) {
                break missingId;
            }
            id = R.id.routesProgress;
            ProgressBar routesProgress = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (routesProgress == null) {
                break missingId;
            }
            id = R.id.routesTitle;
            TextView routesTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (routesTitle == null) {
                break missingId;
            }
            id = R.id.travelDateText;
            TextView travelDateText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (travelDateText == null) {
                break missingId;
            }
            // Reached only after all fourteen lookups pass. The root cast comes last, so a root
            // that is not a LinearLayout gives ClassCastException here.
            return new PlanRouteBinding((LinearLayout) view, changeTimeButton, emptyText, errorView, errorText, locationRetryButton, locationSettingsButton, locationStateView, locationStateText, refreshButton, retryButton, routesList, routesProgress, routesTitle, travelDateText);
        }
        // getResourceName turns the numeric id into its resource name, so the message shows a
        // readable name instead of a number.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
