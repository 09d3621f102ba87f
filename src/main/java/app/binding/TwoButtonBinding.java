/*
 * Binds a LinearLayout that holds two buttons, exposed as firstButton and secondButton. inflate
 * creates the view, adds it to parent when asked, and delegates to bind. bind finds each button by
 * id in order and throws with the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.firsthulltrains.R;

/**
 * Binding of item_ticket_details_review_order_login: a LinearLayout holding the sign-in and create-account buttons.
 */
public final class TwoButtonBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;
    @androidx.annotation.NonNull
    public final Button firstButton;
    @androidx.annotation.NonNull
    public final Button secondButton;

    private TwoButtonBinding(@androidx.annotation.NonNull final LinearLayout rootView,
            @androidx.annotation.NonNull final Button firstButton,
            @androidx.annotation.NonNull final Button secondButton) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    @androidx.annotation.NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static TwoButtonBinding inflate(@androidx.annotation.NonNull final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // Parent only supplies layout params here. When attachToParent is true, the view is added
        // below, which needs a non-null parent.
        final View root = inflater.inflate(R.layout.item_ticket_details_review_order_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static TwoButtonBinding bind(@androidx.annotation.NonNull final View rootView) {
        int id;
        // The label lets either failed lookup jump straight to the error path with id still set.
        // For example, with firstButton present and secondButton absent, the message names
        // secondButton.
        missingId:
        {
            id = R.id.firstButton;
            final Button firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }
            id = R.id.secondButton;
            final Button secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }
            // The cast requires the root to be a LinearLayout, and it runs only after both buttons
            // were found.
            return new TwoButtonBinding((LinearLayout) rootView, firstButton, secondButton);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
