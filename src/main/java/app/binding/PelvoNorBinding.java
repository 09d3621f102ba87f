/*
 * Binds the pelvo-nor screen layout, whose FrameLayout root holds eight required views, one of
 * them an included banner. bind checks each view in a fixed order and binds the banner through
 * PelvoNorDisruptionBannerBinding, so the banner's own children are validated as part of this
 * binding. inflate builds the layout, with or without a parent, and hands it to bind; the result
 * is immutable.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.firsthulltrains.R;

public final class PelvoNorBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout contentContainer;
    /**
     * Holds a nested binding rather than a view. Its root is the banner view found by id, and its
     * own fields reach the banner's title and content.
     */
    public final PelvoNorDisruptionBannerBinding disruptionBanner;
    public final TextView message;
    public final ProgressBar progress;
    public final Button refreshButton;
    public final Button replanButton;
    public final TextView serviceTitle;
    public final LinearLayout stopsList;
    private final FrameLayout root;

    private PelvoNorBinding(FrameLayout root, LinearLayout contentContainer, PelvoNorDisruptionBannerBinding disruptionBanner,
            TextView message, ProgressBar progress, Button refreshButton, Button replanButton, TextView serviceTitle,
            LinearLayout stopsList) {
        this.root = root;
        this.contentContainer = contentContainer;
        this.disruptionBanner = disruptionBanner;
        this.message = message;
        this.progress = progress;
        this.refreshButton = refreshButton;
        this.replanButton = replanButton;
        this.serviceTitle = serviceTitle;
        this.stopsList = stopsList;
    }

    public static PelvoNorBinding bind(View view) {
        // i always carries the id of the lookup in progress, so falling out of the nested ifs
        // reports the first view that was missing.
        int i = R.id.contentContainer;
        LinearLayout contentContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (contentContainer != null) {
            i = R.id.disruptionBanner;
            View banner = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (banner != null) {
                // The banner is bound before the remaining lookups. A banner missing
                // disruptionTitle or disruptionView therefore throws from
                // PelvoNorDisruptionBannerBinding.bind with that inner id, even when later views
                // here are missing too.
                PelvoNorDisruptionBannerBinding disruptionBanner = PelvoNorDisruptionBannerBinding.bind(banner);
                i = R.id.message;
                TextView message = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                if (message != null) {
                    i = R.id.progress;
                    ProgressBar progress = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                    if (progress != null) {
                        i = R.id.refreshButton;
                        Button refreshButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                        if (refreshButton != null) {
                            i = R.id.replanButton;
                            Button replanButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                            if (replanButton != null) {
                                i = R.id.serviceTitle;
                                TextView serviceTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                if (serviceTitle != null) {
                                    i = R.id.stopsList;
                                    LinearLayout stopsList = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                    if (stopsList != null) {
                                        // The root cast comes last, so if the root is not a
                                        // FrameLayout, all lookups have already passed and a
                                        // ClassCastException follows.
                                        return new PelvoNorBinding((FrameLayout) view, contentContainer, disruptionBanner,
                                                message, progress, refreshButton, replanButton, serviceTitle, stopsList);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Passes a null parent and no attach, so the inflated root has no parent-derived layout params
     * and the caller must place it.
     */
    public static PelvoNorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PelvoNorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params; it must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_pelvo_nor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public FrameLayout getRoot() {
        return this.root;
    }
}
