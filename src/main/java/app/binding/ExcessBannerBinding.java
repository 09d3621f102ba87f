/*
 * Inflates or wraps the excess ticket banner layout. inflate builds the view tree and always hands
 * its root to bind. bind finds the single MessagingBanner child and stores it with the FrameLayout
 * root. A layout without the banner fails at once with a NullPointerException that names the id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.firsthulltrains.R;
import com.selridex.designcomponents.text.MessagingBanner;

/**
 * Binding of item_ticket_details_excess_banner: the excess ticket banner.
 */
public final class ExcessBannerBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final FrameLayout rootView;
    @androidx.annotation.NonNull
    public final MessagingBanner banner;

    private ExcessBannerBinding(@androidx.annotation.NonNull final FrameLayout rootView,
            @androidx.annotation.NonNull final MessagingBanner banner) {
        this.rootView = rootView;
        this.banner = banner;
    }

    @androidx.annotation.NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ExcessBannerBinding inflate(@androidx.annotation.NonNull final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // Inflating with attach false still lets parent supply layout params. Attaching afterwards
        // with addView means bind gets the inflated root; inflating with attach true would return
        // parent itself.
        final View root = inflater.inflate(R.layout.item_ticket_details_excess_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ExcessBannerBinding bind(@androidx.annotation.NonNull final View rootView) {
        // Look up each required child; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.banner;
            // If a view with this id exists but is not a MessagingBanner, the generic result
            // throws ClassCastException here instead of the missing-view exception.
            final MessagingBanner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            return new ExcessBannerBinding((FrameLayout) rootView, banner);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
