/*
 * Binds the progress screen layout: a CoordinatorLayout root holding text, image, divider, scroll
 * and progress views, plus four included layouts whose own bindings are built here. inflate
 * creates the tree and hands it to bind, which checks each required ID in turn, hands each include
 * to its binding's bind, and only then calls the private constructor. Any missing child stops
 * binding with a NullPointerException naming its ID, so every returned binding holds all its views
 * and nested bindings. Several IDs are shared with CropScreenBinding: toolbarInclude,
 * frameContainer, footerInclude and labelText.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ArrowPosition;
import app.resources.ResourceIdsPrimary;

import com.selridex.uicomponents.progress.ProgressLayout;

/**
 * View binding for the progress screen layout.
 */
public final class ProgressScreenBinding implements ViewBinding {

    /**
     * Holds the view passed to bind, after bind casts it. It is kept private and returned by
     * getRoot as a CoordinatorLayout.
     */
    @NonNull
    private final CoordinatorLayout root;

    /**
     * Each view field is assigned once from a lookup that bind has already null-checked.
     */
    @NonNull public final FrameLayout frameContainer;
    @NonNull public final ProgressLayout progressLayout;

    @NonNull public final TextView titleText;
    @NonNull public final TextView subtitleText;
    /**
     * rowText1 to rowText6 follow the first-to-sixth ID names, except rowText4, which comes from
     * the shared labelText ID.
     */
    @NonNull public final TextView rowText1;
    @NonNull public final TextView rowText2;
    @NonNull public final TextView rowText3;
    @NonNull public final TextView rowText4;
    @NonNull public final TextView rowText5;
    @NonNull public final TextView rowText6;

    @NonNull public final ImageView iconImage;
    /**
     * This must be an AppCompatImageView, which is narrower than iconImage's ImageView, so a plain
     * ImageView under this ID fails the cast in bind.
     */
    @NonNull public final AppCompatImageView badgeImage;
    /**
     * Declared as a plain View, so a view of any class under progressDivider binds without a cast
     * failure.
     */
    @NonNull public final View divider;

    @NonNull public final NestedScrollView scrollView;
    /**
     * Each of these four nested bindings is created by its class's bind on the include root, so
     * the included layouts' required views are checked as part of this bind.
     */
    @NonNull public final ToolbarBinding toolbarBinding;
    @NonNull public final HeaderBinding headerBinding;
    @NonNull public final ItemHeaderBinding footerBinding;
    @NonNull public final BottomBinding bottomBinding;

    /**
     * Private, so only bind calls it, with nineteen positional arguments. Eight TextView
     * parameters sit side by side, so reordering them still compiles and assigns texts to the
     * wrong fields.
     */
    private ProgressScreenBinding(
            @NonNull CoordinatorLayout root,
            @NonNull FrameLayout frameContainer,
            @NonNull ProgressLayout progressLayout,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView rowText1,
            @NonNull TextView rowText2,
            @NonNull TextView rowText3,
            @NonNull TextView rowText4,
            @NonNull TextView rowText5,
            @NonNull TextView rowText6,
            @NonNull ImageView iconImage,
            @NonNull AppCompatImageView badgeImage,
            @NonNull View divider,
            @NonNull NestedScrollView scrollView,
            @NonNull ToolbarBinding toolbarBinding,
            @NonNull HeaderBinding headerBinding,
            @NonNull ItemHeaderBinding footerBinding,
            @NonNull BottomBinding bottomBinding
    ) {
        this.root = root;
        this.frameContainer = frameContainer;
        this.progressLayout = progressLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.rowText1 = rowText1;
        this.rowText2 = rowText2;
        this.rowText3 = rowText3;
        this.rowText4 = rowText4;
        this.rowText5 = rowText5;
        this.rowText6 = rowText6;
        this.iconImage = iconImage;
        this.badgeImage = badgeImage;
        this.divider = divider;
        this.scrollView = scrollView;
        this.toolbarBinding = toolbarBinding;
        this.headerBinding = headerBinding;
        this.footerBinding = footerBinding;
        this.bottomBinding = bottomBinding;
    }

    @NonNull
    public static ProgressScreenBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only for layout params, and attachment happens solely through the
        // addView below.
        View root = inflater.inflate(ArrowPosition.progressScreen, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws a NullPointerException on addView. The
            // root is attached before bind runs, so it stays in the parent even if bind then
            // throws.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order below, not in field order, and the first failure wins. With both
     * progressTitleText and bottomInclude absent, the message names progressTitleText. Typed
     * lookups throw a ClassCastException when the found view has another class.
     */
    @NonNull
    public static ProgressScreenBinding bind(@NonNull View rootView) {
        TextView titleText = ViewBindings.findChildViewById(rootView, ResourceIdsPrimary.progressTitleText);
        if (titleText == null) throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(ResourceIdsPrimary.progressTitleText)));

        // The header include is checked as a View, and then HeaderBinding.bind checks its inner
        // views. A header missing its own children therefore fails before the divider or any later
        // ID is looked up.
        View headerView = ViewBindings.findChildViewById(rootView, ResourceIdsPrimary.headerInclude);
        if (headerView == null) throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(ResourceIdsPrimary.headerInclude)));
        HeaderBinding headerBinding = HeaderBinding.bind(headerView);

        View divider = ViewBindings.findChildViewById(rootView, ResourceIdsPrimary.progressDivider);
        if (divider == null) throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(ResourceIdsPrimary.progressDivider)));

        ImageView iconImage = ViewBindings.findChildViewById(rootView, ResourceIdsPrimary.progressIconImage);
        if (iconImage == null) throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(ResourceIdsPrimary.progressIconImage)));

        AppCompatImageView badgeImage = ViewBindings.findChildViewById(rootView, ResourceIdsPrimary.progressBadgeImage);
        if (badgeImage == null) throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(ResourceIdsPrimary.progressBadgeImage)));

        NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, ResourceIdsPrimary.progressScrollView);
        if (scrollView == null) throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(ResourceIdsPrimary.progressScrollView)));

        // Found and type-checked like any other child; a view of another class under this ID fails
        // the assignment.
        ProgressLayout progressLayout = ViewBindings.findChildViewById(rootView, ResourceIdsPrimary.progressLayout);
        if (progressLayout == null) throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(ResourceIdsPrimary.progressLayout)));

        // These are the same toolbarInclude and frameContainer IDs that CropScreenBinding binds,
        // so both screens depend on the included toolbar having the same inner views.
        View toolbarView = ViewBindings.findChildViewById(rootView, ResourceIdsPrimary.toolbarInclude);
        if (toolbarView == null) throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(ResourceIdsPrimary.toolbarInclude)));
        ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);

        FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, ResourceIdsPrimary.frameContainer);
        if (frameContainer == null) throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(ResourceIdsPrimary.frameContainer)));

        TextView subtitleText = ViewBindings.findChildViewById(rootView, ResourceIdsPrimary.progressSubtitleText);
        if (subtitleText == null) throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(ResourceIdsPrimary.progressSubtitleText)));

        // The footer include is bound with ItemHeaderBinding, as on the crop screen.
        View footerView = ViewBindings.findChildViewById(rootView, ResourceIdsPrimary.footerInclude);
        if (footerView == null) throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(ResourceIdsPrimary.footerInclude)));
        ItemHeaderBinding footerBinding = ItemHeaderBinding.bind(footerView);

        TextView rowText1 = ViewBindings.findChildViewById(rootView, ResourceIdsPrimary.progressFirstRowText);
        if (rowText1 == null) throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(ResourceIdsPrimary.progressFirstRowText)));

        TextView rowText2 = ViewBindings.findChildViewById(rootView, ResourceIdsPrimary.progressSecondRowText);
        if (rowText2 == null) throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(ResourceIdsPrimary.progressSecondRowText)));

        TextView rowText3 = ViewBindings.findChildViewById(rootView, ResourceIdsPrimary.progressThirdRowText);
        if (rowText3 == null) throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(ResourceIdsPrimary.progressThirdRowText)));

        // The fourth row reads the unprefixed labelText ID rather than a progress-prefixed one. It
        // is the same ID that CropScreenBinding binds as labelText2.
        TextView rowText4 = ViewBindings.findChildViewById(rootView, ResourceIdsPrimary.labelText);
        if (rowText4 == null) throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(ResourceIdsPrimary.labelText)));

        TextView rowText5 = ViewBindings.findChildViewById(rootView, ResourceIdsPrimary.progressFifthRowText);
        if (rowText5 == null) throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(ResourceIdsPrimary.progressFifthRowText)));

        TextView rowText6 = ViewBindings.findChildViewById(rootView, ResourceIdsPrimary.progressSixthRowText);
        if (rowText6 == null) throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(ResourceIdsPrimary.progressSixthRowText)));

        // The bottom include is checked last, and BottomBinding.bind then checks its children, so
        // an error there appears only after every other lookup has passed.
        View bottomView = ViewBindings.findChildViewById(rootView, ResourceIdsPrimary.bottomInclude);
        if (bottomView == null) throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(ResourceIdsPrimary.bottomInclude)));
        BottomBinding bottomBinding = BottomBinding.bind(bottomView);

        // The CoordinatorLayout cast runs only after all lookups and nested binds succeed, so a
        // root of another class throws a ClassCastException here.
        return new ProgressScreenBinding(
                (CoordinatorLayout) rootView,
                frameContainer,
                progressLayout,
                titleText,
                subtitleText,
                rowText1,
                rowText2,
                rowText3,
                rowText4,
                rowText5,
                rowText6,
                iconImage,
                badgeImage,
                divider,
                scrollView,
                toolbarBinding,
                headerBinding,
                footerBinding,
                bottomBinding
        );
    }

    /**
     * Narrows the ViewBinding return type to CoordinatorLayout.
     */
    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }
}
