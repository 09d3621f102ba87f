/*
 * Binds an inflated layout whose ConstraintLayout root holds a title, a subtitle and an icon.
 * inflate builds the tree and passes it to bind, which checks each child ID before the private
 * constructor runs, so every returned binding holds all three views.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ArrowPosition;
import app.resources.ResourceIdsPrimary;

/**
 * View binding for an item layout with an image and two texts.
 */
public final class ItemImageBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull public final TextView titleText;
    @NonNull public final TextView subtitleText;
    @NonNull public final ImageView iconImage;

    /**
     * The parameter order (title, icon, subtitle) differs from the field order, and bind passes
     * its arguments in this same order.
     */
    private ItemImageBinding(
            @NonNull ConstraintLayout root,
            @NonNull TextView titleText,
            @NonNull ImageView iconImage,
            @NonNull TextView subtitleText
    ) {
        this.root = root;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static ItemImageBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is supplied only for layout params. With attachToParent true, the parent must
        // be non-null or the addView below throws.
        View root = inflater.inflate(ArrowPosition.itemImage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the title, icon and subtitle in that order. The first missing one throws a
     * NullPointerException naming its ID, and a view of the wrong class throws a
     * ClassCastException on assignment.
     */
    @NonNull
    public static ItemImageBinding bind(@NonNull View rootView) {
        TextView titleText = ViewBindings.findChildViewById(rootView, ResourceIdsPrimary.itemTitleText);
        if (titleText == null) throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(ResourceIdsPrimary.itemTitleText)));

        ImageView iconImage = ViewBindings.findChildViewById(rootView, ResourceIdsPrimary.itemIconImage);
        if (iconImage == null) throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(ResourceIdsPrimary.itemIconImage)));

        TextView subtitleText = ViewBindings.findChildViewById(rootView, ResourceIdsPrimary.itemSubtitleText);
        if (subtitleText == null) throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(ResourceIdsPrimary.itemSubtitleText)));

        // The cast runs after all lookups, so a root that is not a ConstraintLayout throws a
        // ClassCastException here.
        return new ItemImageBinding(
                (ConstraintLayout) rootView,
                titleText,
                iconImage,
                subtitleText
        );
    }

    /**
     * Returns the root already typed as ConstraintLayout.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
