/*
 * Binds the seat reservation screen: a LinearLayout root with a toolbar, a seat options list and
 * an included confirm button container. bind checks the three ids in that order. It then hands the
 * container view to ConfirmButtonBinding.bind, so that class binds the container's own children,
 * and the result is stored here as a nested binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.firsthulltrains.R;

/**
 * Binding of fragment_seat_reservation (generated ViewBinding form).
 */
public final class FragmentSeatReservationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final RecyclerView seatOptionsRecyclerView;
    /**
     * Holds the nested binding, not the container view.
     */
    @NonNull
    public final ConfirmButtonBinding confirmButtonContainer;

    private FragmentSeatReservationBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull RecyclerView seatOptionsRecyclerView, @NonNull ConfirmButtonBinding confirmButtonContainer) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.seatOptionsRecyclerView = seatOptionsRecyclerView;
        this.confirmButtonContainer = confirmButtonContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSeatReservationBinding inflate(@NonNull LayoutInflater inflater) {
        // The screen is inflated detached, with no parent, so the caller decides where its root is
        // added.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSeatReservationBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_seat_reservation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSeatReservationBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.seatOptionsRecyclerView;
            RecyclerView seatOptionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (seatOptionsRecyclerView == null) {
                break missingId;
            }
            id = R.id.confirmButtonContainer;
            // Looked up as a plain View because the included layout is wrapped by its own binding
            // class; only its presence is checked here.
            View confirmButtonContainerView = ViewBindings.findChildViewById(rootView, id);
            if (confirmButtonContainerView == null) {
                break missingId;
            }
            // Called only after all three ids were found. Anything thrown by
            // ConfirmButtonBinding.bind propagates as is instead of going through the missing-id
            // message below.
            ConfirmButtonBinding confirmButtonContainer = ConfirmButtonBinding.bind(confirmButtonContainerView);
            return new FragmentSeatReservationBinding((LinearLayout) rootView, toolbar, seatOptionsRecyclerView, confirmButtonContainer);
        }
        // id names the first of toolbar, seatOptionsRecyclerView or confirmButtonContainer that
        // was missing. For example, with no toolbar the list and the container are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
