/*
 * Wraps an inflated crop screen layout and gives typed, non-null access to its child views and to
 * the bindings of its included toolbar and footer. The inflate overloads build the view tree from
 * the layout resource and pass it to bind. bind looks up every required child by ID and stops with
 * a NullPointerException naming the first ID it cannot find. Only after all lookups pass does it
 * call the private constructor, so no binding is ever created for a tree that lacks a required
 * view.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ArrowPosition;
import app.resources.ResourceIdsPrimary;

import com.selridex.myaccount.cropper.CropImageView;

/**
 * View binding for the crop screen layout.
 */
public final class CropScreenBinding implements ViewBinding {

    /**
     * Holds the view passed to bind, after bind has cast it. It is kept private and reached only
     * through getRoot.
     */
    @NonNull
    private final CoordinatorLayout root;

    /**
     * Each public view field is assigned once, in the constructor, from a lookup that bind has
     * already checked for null, so callers can use these fields without null checks.
     */
    @NonNull public final LinearLayout leftPanel;
    @NonNull public final LinearLayout rightPanel;
    @NonNull public final FrameLayout frameContainer;
    @NonNull public final ConstraintLayout contentLayout;
    @NonNull public final CropImageView cropImageView;

    /**
     * The field names do not follow the IDs: labelText1 comes from cropLabelText, labelText2 from
     * the unprefixed labelText ID that ProgressScreenBinding also binds, and labelText3 from
     * cropCaptionText.
     */
    @NonNull public final TextView titleText;
    @NonNull public final TextView subtitleText;
    @NonNull public final TextView labelText1;
    @NonNull public final TextView labelText2;
    @NonNull public final TextView labelText3;

    @NonNull public final NestedScrollView scrollView;
    /**
     * These nested bindings are built by passing each include's root view to ToolbarBinding.bind
     * and ItemHeaderBinding.bind, so the included layouts' own required views are checked during
     * this bind.
     */
    @NonNull public final ToolbarBinding toolbarBinding;
    @NonNull public final ItemHeaderBinding footerBinding;

    /**
     * Private, so only bind creates instances. The arguments are positional and five TextView
     * parameters sit side by side, so swapping two of them still compiles and binds the wrong view
     * to a field.
     */
    private CropScreenBinding(
            @NonNull CoordinatorLayout root,
            @NonNull LinearLayout leftPanel,
            @NonNull LinearLayout rightPanel,
            @NonNull FrameLayout frameContainer,
            @NonNull ConstraintLayout contentLayout,
            @NonNull CropImageView cropImageView,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView labelText1,
            @NonNull TextView labelText2,
            @NonNull TextView labelText3,
            @NonNull NestedScrollView scrollView,
            @NonNull ToolbarBinding toolbarBinding,
            @NonNull ItemHeaderBinding footerBinding
    ) {
        this.root = root;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.frameContainer = frameContainer;
        this.contentLayout = contentLayout;
        this.cropImageView = cropImageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.labelText1 = labelText1;
        this.labelText2 = labelText2;
        this.labelText3 = labelText3;
        this.scrollView = scrollView;
        this.toolbarBinding = toolbarBinding;
        this.footerBinding = footerBinding;
    }

    /**
     * Inflates with a null parent and no attachment, so the inflater has no parent to build the
     * root's layout params from.
     */
    @NonNull
    public static CropScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CropScreenBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can create matching layout params. Attachment
        // is left to the explicit addView below, so the inflated layout itself is what goes to
        // bind.
        View root = inflater.inflate(ArrowPosition.cropScreen, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws a NullPointerException here. Otherwise
            // the root is appended after the parent's existing children, before bind has checked
            // anything.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up children in the fixed order below and fails fast: later IDs are not checked once
     * one is missing. A typed assignment also throws a ClassCastException if the view found under
     * an ID has a different class.
     */
    @NonNull
    public static CropScreenBinding bind(@NonNull View rootView) {
        TextView titleText = ViewBindings.findChildViewById(rootView, ResourceIdsPrimary.cropTitleText);
        // getResourceName turns the numeric ID into its package:type/entry name so the message
        // points at the layout element. It runs only on this failure path.
        if (titleText == null) throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(ResourceIdsPrimary.cropTitleText)));

        CropImageView cropImageView = ViewBindings.findChildViewById(rootView, ResourceIdsPrimary.cropImageView);
        if (cropImageView == null) throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(ResourceIdsPrimary.cropImageView)));

        LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, ResourceIdsPrimary.cropLeftPanel);
        if (leftPanel == null) throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(ResourceIdsPrimary.cropLeftPanel)));

        LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, ResourceIdsPrimary.cropRightPanel);
        if (rightPanel == null) throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(ResourceIdsPrimary.cropRightPanel)));

        ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, ResourceIdsPrimary.cropContentLayout);
        if (contentLayout == null) throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(ResourceIdsPrimary.cropContentLayout)));

        NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, ResourceIdsPrimary.cropScrollView);
        if (scrollView == null) throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(ResourceIdsPrimary.cropScrollView)));

        // The include is first found and null-checked as a plain View. ToolbarBinding.bind then
        // checks the toolbar's own children, so a failure inside the include is thrown from that
        // call.
        View toolbarView = ViewBindings.findChildViewById(rootView, ResourceIdsPrimary.toolbarInclude);
        if (toolbarView == null) throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(ResourceIdsPrimary.toolbarInclude)));
        ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);

        FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, ResourceIdsPrimary.frameContainer);
        if (frameContainer == null) throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(ResourceIdsPrimary.frameContainer)));

        TextView subtitleText = ViewBindings.findChildViewById(rootView, ResourceIdsPrimary.cropSubtitleText);
        if (subtitleText == null) throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(ResourceIdsPrimary.cropSubtitleText)));

        View footerView = ViewBindings.findChildViewById(rootView, ResourceIdsPrimary.footerInclude);
        if (footerView == null) throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(ResourceIdsPrimary.footerInclude)));
        ItemHeaderBinding footerBinding = ItemHeaderBinding.bind(footerView);

        TextView labelText1 = ViewBindings.findChildViewById(rootView, ResourceIdsPrimary.cropLabelText);
        if (labelText1 == null) throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(ResourceIdsPrimary.cropLabelText)));

        // labelText is the ID that ProgressScreenBinding binds as rowText4. If this tree held two
        // views with that ID, only the first one found would be bound.
        TextView labelText2 = ViewBindings.findChildViewById(rootView, ResourceIdsPrimary.labelText);
        if (labelText2 == null) throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(ResourceIdsPrimary.labelText)));

        TextView labelText3 = ViewBindings.findChildViewById(rootView, ResourceIdsPrimary.cropCaptionText);
        if (labelText3 == null) throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(ResourceIdsPrimary.cropCaptionText)));

        // The root is cast only after every child lookup has passed, so a root that is not a
        // CoordinatorLayout fails here with a ClassCastException.
        return new CropScreenBinding(
                (CoordinatorLayout) rootView,
                leftPanel,
                rightPanel,
                frameContainer,
                contentLayout,
                cropImageView,
                titleText,
                subtitleText,
                labelText1,
                labelText2,
                labelText3,
                scrollView,
                toolbarBinding,
                footerBinding
        );
    }

    /**
     * Narrows the ViewBinding return type to CoordinatorLayout so callers get the root without
     * casting it.
     */
    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }
}
