/*
 * Binds the messaging banner row. inflate builds it from its layout, optionally adds it to parent,
 * and hands it to bind, which finds the one AlertMessageView beneath the root FrameLayout. Callers
 * reach the banner through messagingBanner and place the row via getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firsthulltrains.R;
import com.selridex.designcomponents.text.AlertMessageView;

/**
 * Binding of item_review_order_messaging_banner: a FrameLayout holding one AlertMessageView.
 */
public final class MessagingBannerBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final FrameLayout rootView;
    @androidx.annotation.NonNull
    public final AlertMessageView messagingBanner;

    private MessagingBannerBinding(@androidx.annotation.NonNull final FrameLayout rootView,
            @androidx.annotation.NonNull final AlertMessageView messagingBanner) {
        this.rootView = rootView;
        this.messagingBanner = messagingBanner;
    }

    @androidx.annotation.NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static MessagingBannerBinding inflate(@androidx.annotation.NonNull final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // parent gives layout params only, and it must be non-null when attachToParent is true.
        final View root = inflater.inflate(R.layout.item_review_order_messaging_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static MessagingBannerBinding bind(@androidx.annotation.NonNull final View rootView) {
        final int id = R.id.messagingBanner;
        final AlertMessageView messagingBanner = ViewBindings.findChildViewById(rootView, id);
        // A missing banner throws NullPointerException with the resource name of the id. With a
        // single required view, a plain check replaces the labelled-block form.
        if (messagingBanner == null) {
            final String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root cast happens only after the banner is found, so a wrong root type surfaces as
        // ClassCastException here.
        return new MessagingBannerBinding((FrameLayout) rootView, messagingBanner);
    }
}
