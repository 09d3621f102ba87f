/*
 * Binds the select service screen: a LinearLayout root holding an included header, a RecyclerView
 * of services and an included empty state container. bind finds each view in turn and wraps the
 * two included views in their own binding classes. The binding therefore exposes nested bindings
 * for those two and a raw RecyclerView for the list. Nothing here decides whether the list or the
 * empty state is shown.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.firsthulltrains.R;

/**
 * Binding for fragment_select_service_update: the journey header, the service list and the empty state.
 */
public final class FragmentSelectServiceUpdateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SelectServiceHeaderBinding header1;

    @NonNull
    public final RecyclerView serviceList;

    @NonNull
    public final SelectServiceEmptyStateBinding emptyStateContainer;

    private FragmentSelectServiceUpdateBinding(@NonNull LinearLayout rootView, @NonNull SelectServiceHeaderBinding header1, @NonNull RecyclerView serviceList, @NonNull SelectServiceEmptyStateBinding emptyStateContainer) {
        this.rootView = rootView;
        this.header1 = header1;
        this.serviceList = serviceList;
        this.emptyStateContainer = emptyStateContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSelectServiceUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSelectServiceUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the returned view is the screen root; any attaching is done
        // afterwards with addView, which keeps the LinearLayout cast in bind valid.
        View root = inflater.inflate(R.layout.fragment_select_service_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSelectServiceUpdateBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.header1;
            // The header is fetched as a View and bound at once, before serviceList is searched.
            // An exception from SelectServiceHeaderBinding.bind therefore surfaces ahead of any
            // missing-list error.
            View header1View = ViewBindings.findChildViewById(rootView, id);
            if (header1View == null) {
                break missingId;
            }
            SelectServiceHeaderBinding header1 = SelectServiceHeaderBinding.bind(header1View);
            id = R.id.serviceList;
            // A view with this id that is not a RecyclerView throws ClassCastException here.
            RecyclerView serviceList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (serviceList == null) {
                break missingId;
            }
            id = R.id.emptyStateContainer;
            View emptyStateContainerView = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateContainerView == null) {
                break missingId;
            }
            // Bound last, so reaching the constructor means all three ids were present and both
            // nested binds returned.
            SelectServiceEmptyStateBinding emptyStateContainer = SelectServiceEmptyStateBinding.bind(emptyStateContainerView);
            return new FragmentSelectServiceUpdateBinding((LinearLayout) rootView, header1, serviceList, emptyStateContainer);
        }
        // For example, with header1 and serviceList present but no emptyStateContainer, id is
        // R.id.emptyStateContainer and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
