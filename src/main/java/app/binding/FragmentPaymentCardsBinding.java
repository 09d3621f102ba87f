/*
 * Binds the payment cards screen, whose root is a ViewFlipper that holds a RecyclerView. inflate
 * without a parent creates a detached tree. bind exposes the root twice, as rootView and as
 * viewFlipper, and only the recycler has to be found below it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.firsthulltrains.R;

/**
 * Binding of fragment_payment_cards (generated ViewBinding form).
 */
public final class FragmentPaymentCardsBinding implements ViewBinding {
    @NonNull
    private final ViewFlipper rootView;
    @NonNull
    public final ViewFlipper viewFlipper;
    @NonNull
    public final RecyclerView recyclerView;

    private FragmentPaymentCardsBinding(@NonNull ViewFlipper rootView, @NonNull ViewFlipper viewFlipper, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.viewFlipper = viewFlipper;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ViewFlipper getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPaymentCardsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attach false, the root's layout_ attributes have no parent to
        // build layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPaymentCardsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_payment_cards, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPaymentCardsBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The flipper is the root itself, so it is cast rather than searched, because
            // findChildViewById never matches the root. A root that is not a ViewFlipper throws
            // ClassCastException before any id is checked.
            ViewFlipper viewFlipper = (ViewFlipper) rootView;
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            return new FragmentPaymentCardsBinding((ViewFlipper) rootView, viewFlipper, recyclerView);
        }
        // The only id that can reach here is R.id.recyclerView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
