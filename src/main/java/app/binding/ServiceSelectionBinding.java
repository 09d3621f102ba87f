/*
 * Binds the fare selection screen, all under a FrameLayout. It holds a header made of two included
 * layouts, a row of three class choices, the fare list, an empty state and an included progress
 * overlay. inflate creates the tree, optionally attaches it and hands the root to bind. bind walks
 * the required views from top to bottom. For each included layout it first finds the include's
 * root by its include id, then binds that root with the included layout's own bind, so the
 * include's children are checked as part of this call. Any missing view, here or in an include,
 * ends binding with a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.firsthulltrains.R;
import com.selridex.designcomponents.listview.ListEmptyView;
import common.ProgressOverlayBinding;

/**
 * Binding for fragment_fare_selection, the fare choice screen (ServiceSelectionView): the header
 * with stations, dates and passengers, the class choice (standard, standard premium, first), the
 * fare list, its empty state and a progress overlay. (The name service_selection is taken by the
 * service list's header panel, databinding.ServiceSelectionBinding.)
 */
public final class ServiceSelectionBinding implements ViewBinding {
    /**
     * Reached only through getRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout serviceHeader;

    /**
     * Holds the included stations header as its own binding, so its views are reached through this
     * field rather than directly.
     */
    @NonNull
    public final ServiceHeaderStationsBinding serviceHeaderStations;

    @NonNull
    public final ServiceHeaderDateAndPassengerCountBinding serviceHeaderDateAndPassengerCount;

    @NonNull
    public final LinearLayout ticketTypeSelectorContainer;

    @NonNull
    public final TextView standardChoice;

    @NonNull
    public final TextView choiceStdPremium;

    @NonNull
    public final TextView firstClassChoice;

    @NonNull
    public final RecyclerView serviceList;

    @NonNull
    public final FrameLayout emptyViewContainer;

    @NonNull
    public final ListEmptyView emptyView;

    /**
     * Binding of the included progress overlay, built by its own bind during this class's bind.
     */
    @NonNull
    public final ProgressOverlayBinding progressOverlay;

    private ServiceSelectionBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout serviceHeader,
            @NonNull ServiceHeaderStationsBinding serviceHeaderStations,
            @NonNull ServiceHeaderDateAndPassengerCountBinding serviceHeaderDateAndPassengerCount,
            @NonNull LinearLayout ticketTypeSelectorContainer, @NonNull TextView standardChoice,
            @NonNull TextView choiceStdPremium, @NonNull TextView firstClassChoice,
            @NonNull RecyclerView serviceList, @NonNull FrameLayout emptyViewContainer,
            @NonNull ListEmptyView emptyView, @NonNull ProgressOverlayBinding progressOverlay) {
        this.rootView = rootView;
        this.serviceHeader = serviceHeader;
        this.serviceHeaderStations = serviceHeaderStations;
        this.serviceHeaderDateAndPassengerCount = serviceHeaderDateAndPassengerCount;
        this.ticketTypeSelectorContainer = ticketTypeSelectorContainer;
        this.standardChoice = standardChoice;
        this.choiceStdPremium = choiceStdPremium;
        this.firstClassChoice = firstClassChoice;
        this.serviceList = serviceList;
        this.emptyViewContainer = emptyViewContainer;
        this.emptyView = emptyView;
        this.progressOverlay = progressOverlay;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ServiceSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate with a null parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ServiceSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the returned view is the screen's root rather than parent,
        // which bind requires; parent still shapes the layout params.
        View root = inflater.inflate(R.layout.fragment_fare_selection, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ServiceSelectionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.serviceHeader;
            LinearLayout serviceHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (serviceHeader == null) {
                break missingId;
            }
            id = R.id.serviceHeaderStations;
            // The include is found as a plain View by its include id; its type is checked only
            // inside the nested bind.
            View serviceHeaderStations = ViewBindings.findChildViewById(rootView, id);
            if (serviceHeaderStations == null) {
                break missingId;
            }
            // If a view inside the include is missing, the nested bind throws its own
            // NullPointerException, e.g. naming ":id/originText". That happens before the lookups
            // below run, so this method's id is not reported in that case.
            ServiceHeaderStationsBinding binding_serviceHeaderStations =
                    ServiceHeaderStationsBinding.bind(serviceHeaderStations);
            id = R.id.serviceHeaderDateAndPassengerCount;
            View serviceHeaderDateAndPassengerCount = ViewBindings.findChildViewById(rootView, id);
            if (serviceHeaderDateAndPassengerCount == null) {
                break missingId;
            }
            // Same pattern: the include's root must exist, and then all three of its text views
            // must exist too.
            ServiceHeaderDateAndPassengerCountBinding binding_serviceHeaderDateAndPassengerCount =
                    ServiceHeaderDateAndPassengerCountBinding.bind(serviceHeaderDateAndPassengerCount);
            id = R.id.ticketTypeSelectorContainer;
            LinearLayout ticketTypeSelectorContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (ticketTypeSelectorContainer == null) {
                break missingId;
            }
            // Each of the three class choices must be in the tree. A hidden one still binds; a
            // removed one fails here.
            id = R.id.standardChoice;
            TextView standardChoice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (standardChoice == null) {
                break missingId;
            }
            id = R.id.choiceStdPremium;
            TextView choiceStdPremium = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (choiceStdPremium == null) {
                break missingId;
            }
            id = R.id.firstClassChoice;
            TextView firstClassChoice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (firstClassChoice == null) {
                break missingId;
            }
            id = R.id.serviceList;
            RecyclerView serviceList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (serviceList == null) {
                break missingId;
            }
            id = R.id.emptyViewContainer;
            FrameLayout emptyViewContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (emptyViewContainer == null) {
                break missingId;
            }
            // emptyView is searched from the screen's root, not from emptyViewContainer, so it is
            // found wherever it sits in the tree.
            id = R.id.emptyView;
            ListEmptyView emptyView = (ListEmptyView) ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }
            id = R.id.progressOverlay;
            // Found as a View and handed to ProgressOverlayBinding.bind, whose checks run before
            // the holder is built.
            View progressOverlay = ViewBindings.findChildViewById(rootView, id);
            if (progressOverlay == null) {
                break missingId;
            }
            ProgressOverlayBinding binding_progressOverlay = ProgressOverlayBinding.bind(progressOverlay);
            // Built only after every lookup and all three nested binds have succeeded; the root
            // must be a FrameLayout.
            return new ServiceSelectionBinding((FrameLayout) rootView, serviceHeader, binding_serviceHeaderStations,
                    binding_serviceHeaderDateAndPassengerCount, ticketTypeSelectorContainer, standardChoice,
                    choiceStdPremium, firstClassChoice, serviceList, emptyViewContainer, emptyView,
                    binding_progressOverlay);
        }
        // Names the first missing view of this layout, e.g. ":id/serviceList" when only the list
        // is absent. Failures inside an include are thrown by that include's bind instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
