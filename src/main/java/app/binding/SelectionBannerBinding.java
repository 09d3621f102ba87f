/*
 * Binds the upgrade banner layout, a FrameLayout whose single required child is the promo banner.
 * inflate creates the tree without attaching, adds it to parent when asked and passes the root to
 * bind. bind succeeds only if the promo banner is found under the root, and throws naming its id
 * otherwise.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.firsthulltrains.R;
import com.selridex.designcomponents.banners.PromoBanner;

/**
 * Binding of item_ticket_selection_banner: the upgrade offer banner.
 */
public final class SelectionBannerBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final FrameLayout rootView;
    @androidx.annotation.NonNull
    public final PromoBanner promoBanner;

    private SelectionBannerBinding(@androidx.annotation.NonNull final FrameLayout rootView,
            @androidx.annotation.NonNull final PromoBanner promoBanner) {
        this.rootView = rootView;
        this.promoBanner = promoBanner;
    }

    @androidx.annotation.NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static SelectionBannerBinding inflate(@androidx.annotation.NonNull final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // Attaching through the inflater would return the parent instead of this layout's root. So
        // the root is inflated unattached and added by hand, which requires a non-null parent when
        // attachToParent is true.
        final View root = inflater.inflate(R.layout.item_ticket_selection_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static SelectionBannerBinding bind(@androidx.annotation.NonNull final View rootView) {
        // Look up each required child; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.promoBanner;
            final PromoBanner promoBanner = ViewBindings.findChildViewById(rootView, id);
            if (promoBanner == null) {
                break missingId;
            }

            // The root is cast to FrameLayout; any other root type throws ClassCastException.
            return new SelectionBannerBinding((FrameLayout) rootView, promoBanner);
        }
        // There is only one lookup, so this point is reached only when promoBanner is missing, and
        // the message always names that id.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
