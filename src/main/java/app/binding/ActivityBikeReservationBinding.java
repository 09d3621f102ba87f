/*
 * Ties the layout activity_bike_reservation to typed fields for its toolbar, its availability
 * text, the decrease and increase buttons around the count text, a progress bar, a message text,
 * and a link row holding link text. The one-argument inflate forwards to the three-argument one
 * with no parent. That version inflates, adds the root to parent when asked, and hands it to bind.
 * bind resolves the nine child views in a fixed order and builds the binding only when all are
 * found; otherwise it throws a NullPointerException naming the first id that was not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.firsthulltrains.R;

/**
 * Binding of activity_bike_reservation (generated ViewBinding form).
 */
public final class ActivityBikeReservationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView availabilityText;
    @NonNull
    public final Button decreaseButton;
    @NonNull
    public final TextView countText;
    @NonNull
    public final Button increaseButton;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final LinearLayout linkView;
    @NonNull
    public final TextView linkText;

    /**
     * Private, so every instance comes from bind after each child has been checked as non-null.
     */
    private ActivityBikeReservationBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView availabilityText, @NonNull Button decreaseButton, @NonNull TextView countText, @NonNull Button increaseButton, @NonNull ProgressBar progressBar, @NonNull TextView messageText, @NonNull LinearLayout linkView, @NonNull TextView linkText) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.availabilityText = availabilityText;
        this.decreaseButton = decreaseButton;
        this.countText = countText;
        this.increaseButton = increaseButton;
        this.progressBar = progressBar;
        this.messageText = messageText;
        this.linkView = linkView;
        this.linkText = linkText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBikeReservationBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToParent false, the root is returned detached, and no
        // addView call is made.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBikeReservationBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false leaves attaching to the addView below; attachToParent
        // true with a null parent fails there with a NullPointerException.
        View root = inflater.inflate(R.layout.activity_bike_reservation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBikeReservationBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block to the shared throw, and id then
        // still holds the id of the missing view. For example, if linkView is absent, the seven
        // earlier lookups succeed and the message names linkView.
        missingId:
        {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.availabilityText;
            TextView availabilityText = ViewBindings.findChildViewById(rootView, id);
            if (availabilityText == null) {
                break missingId;
            }
            id = R.id.decreaseButton;
            Button decreaseButton = ViewBindings.findChildViewById(rootView, id);
            if (decreaseButton == null) {
                break missingId;
            }
            id = R.id.countText;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }
            id = R.id.increaseButton;
            Button increaseButton = ViewBindings.findChildViewById(rootView, id);
            if (increaseButton == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.messageText;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }
            id = R.id.linkView;
            // linkView is checked before linkText, so when both are absent only linkView is
            // reported.
            LinearLayout linkView = ViewBindings.findChildViewById(rootView, id);
            if (linkView == null) {
                break missingId;
            }
            id = R.id.linkText;
            TextView linkText = ViewBindings.findChildViewById(rootView, id);
            if (linkText == null) {
                break missingId;
            }
            // Reached only when all nine lookups returned views; the cast requires the layout root
            // to be a LinearLayout.
            return new ActivityBikeReservationBinding((LinearLayout) rootView, toolbar, availabilityText, decreaseButton, countText, increaseButton, progressBar, messageText, linkView, linkText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
