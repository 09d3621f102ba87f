/*
 * Binds the disruption banner layout, whose root FrameLayout serves as both root and
 * bannerContainer. A title TextView and a LinearLayout of disruption content are required beneath
 * it. The binding is built either directly via inflate or nested by PelvoNorBinding.bind, which
 * passes in the banner view it found by id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.firsthulltrains.R;

public final class PelvoNorDisruptionBannerBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout bannerContainer;
    public final TextView disruptionTitle;
    public final LinearLayout disruptionView;
    private final FrameLayout root;

    private PelvoNorDisruptionBannerBinding(FrameLayout root, FrameLayout bannerContainer, TextView disruptionTitle,
            LinearLayout disruptionView) {
        this.root = root;
        this.bannerContainer = bannerContainer;
        this.disruptionTitle = disruptionTitle;
        this.disruptionView = disruptionView;
    }

    public static PelvoNorDisruptionBannerBinding bind(View view) {
        // The cast runs before any lookup, so a root that is not a FrameLayout fails with
        // ClassCastException before any missing child is reported.
        FrameLayout bannerContainer = (FrameLayout) view;
        // i tracks the current lookup so the thrown message names the first missing view, checking
        // disruptionTitle and then disruptionView.
        int i = R.id.disruptionTitle;
        TextView disruptionTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (disruptionTitle != null) {
            i = R.id.disruptionView;
            LinearLayout disruptionView = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (disruptionView != null) {
                return new PelvoNorDisruptionBannerBinding(bannerContainer, bannerContainer, disruptionTitle, disruptionView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static PelvoNorDisruptionBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_pelvo_nor_disruption_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public FrameLayout getRoot() {
        return this.root;
    }
}
