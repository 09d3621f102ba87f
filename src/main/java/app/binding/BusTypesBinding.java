/*
 * Binds the views of an already-inflated layout whose root is a ConstraintLayout: a banner, a
 * RecyclerView and a nested bottom button binding. Only bind creates instances. It looks up each
 * child by id, stops at the first one that is missing and throws with that id's resource name. The
 * root is exposed twice, as rootView and as contentLayout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.selridex.designcomponents.text.MessagingBanner;
import com.firsthulltrains.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BusTypesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MessagingBanner busTypesBanner;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RecyclerView caltaRenList;

    @NonNull
    public final BottomAnchoredButtonBinding bottomButton;

    private BusTypesBinding(@NonNull ConstraintLayout rootView,
            @NonNull MessagingBanner busTypesBanner, @NonNull ConstraintLayout contentLayout,
            @NonNull RecyclerView caltaRenList,
            @NonNull BottomAnchoredButtonBinding bottomButton) {
        this.rootView = rootView;
        this.busTypesBanner = busTypesBanner;
        this.contentLayout = contentLayout;
        this.caltaRenList = caltaRenList;
        this.bottomButton = bottomButton;
    }

    @NonNull
    public static BusTypesBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets every failed lookup jump to the single error path below, with id
        // still holding the id that was not found.
        missingId: {
            id = R.id.busTypesBanner;
            MessagingBanner busTypesBanner = (MessagingBanner) ViewBindings.findChildViewById(rootView, id);
            if (busTypesBanner == null) {
                break missingId;
            }

            // The root itself serves as contentLayout. This cast runs before the remaining lookups
            // and throws ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.rvCaltaRen;
            // The id rvCaltaRen is bound as caltaRenList.
            RecyclerView caltaRenList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (caltaRenList == null) {
                break missingId;
            }
            id = R.id.view_bottom_anchored_button;
            View view_bottom_anchored_button = ViewBindings.findChildViewById(rootView, id);
            if (view_bottom_anchored_button == null) {
                break missingId;
            }
            // The included button layout gets its own binding object, built from the view found
            // here.
            BottomAnchoredButtonBinding binding_bottomButton = BottomAnchoredButtonBinding.bind(view_bottom_anchored_button);
            return new BusTypesBinding((ConstraintLayout) rootView, busTypesBanner,
                    contentLayout, caltaRenList, binding_bottomButton);
        }
        // This line is reached only through a break. For example, if the banner exists but
        // rvCaltaRen does not, id is R.id.rvCaltaRen and the message carries that id's full
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
