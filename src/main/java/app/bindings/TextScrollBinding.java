/*
 * Binds a ScrollView layout with eighteen required TextViews, mapping each rowTextN field to the
 * ID scrollRowTextN. The IDs, lookup order and fields match ListScrollBinding exactly, and only
 * the layout resource that inflate uses, textScroll, differs. Code holding either binding can
 * therefore address rows by the same numbers. inflate creates the tree and passes it to bind,
 * which checks every ID before the private constructor runs, so every returned binding holds all
 * eighteen rows.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ArrowPosition;
import app.resources.ResourceIdsPrimary;

/**
 * View binding for a scrolling layout of eighteen text rows.
 */
public final class TextScrollBinding implements ViewBinding {

    /**
     * Holds the view passed to bind, after bind casts it. getRoot returns it as a ScrollView.
     */
    @NonNull
    private final ScrollView root;

    /**
     * Each field number equals its ID number, so rowText12 is scrollRowText12.
     * SummaryScrollBinding does not keep that rule for the same names.
     */
    @NonNull public final TextView rowText1;
    @NonNull public final TextView rowText2;
    @NonNull public final TextView rowText3;
    @NonNull public final TextView rowText4;
    @NonNull public final TextView rowText5;
    @NonNull public final TextView rowText6;
    @NonNull public final TextView rowText7;
    @NonNull public final TextView rowText8;
    @NonNull public final TextView rowText9;
    @NonNull public final TextView rowText10;
    @NonNull public final TextView rowText11;
    @NonNull public final TextView rowText12;
    @NonNull public final TextView rowText13;
    @NonNull public final TextView rowText14;
    @NonNull public final TextView rowText15;
    @NonNull public final TextView rowText16;
    @NonNull public final TextView rowText17;
    @NonNull public final TextView rowText18;

    /**
     * Private, so only bind calls it. The eighteen TextView parameters share one type, so a
     * reordering compiles silently and breaks the number match between fields and IDs.
     */
    private TextScrollBinding(
            @NonNull ScrollView root,
            @NonNull TextView rowText1,
            @NonNull TextView rowText2,
            @NonNull TextView rowText3,
            @NonNull TextView rowText4,
            @NonNull TextView rowText5,
            @NonNull TextView rowText6,
            @NonNull TextView rowText7,
            @NonNull TextView rowText8,
            @NonNull TextView rowText9,
            @NonNull TextView rowText10,
            @NonNull TextView rowText11,
            @NonNull TextView rowText12,
            @NonNull TextView rowText13,
            @NonNull TextView rowText14,
            @NonNull TextView rowText15,
            @NonNull TextView rowText16,
            @NonNull TextView rowText17,
            @NonNull TextView rowText18
    ) {
        this.root = root;
        this.rowText1 = rowText1;
        this.rowText2 = rowText2;
        this.rowText3 = rowText3;
        this.rowText4 = rowText4;
        this.rowText5 = rowText5;
        this.rowText6 = rowText6;
        this.rowText7 = rowText7;
        this.rowText8 = rowText8;
        this.rowText9 = rowText9;
        this.rowText10 = rowText10;
        this.rowText11 = rowText11;
        this.rowText12 = rowText12;
        this.rowText13 = rowText13;
        this.rowText14 = rowText14;
        this.rowText15 = rowText15;
        this.rowText16 = rowText16;
        this.rowText17 = rowText17;
        this.rowText18 = rowText18;
    }

    /**
     * The parent may be null only when attachToParent is false.
     */
    @NonNull
    public static TextScrollBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Because false is passed, the inflater uses the parent only for layout params and does
        // not attach the view.
        View root = inflater.inflate(ArrowPosition.textScroll, parent, false);
        if (attachToParent) {
            // Requires a non-null parent, or this throws a NullPointerException. The root joins
            // the parent before bind checks anything, so a bind that throws leaves it attached.
            parent.addView(root);
        }
        // Either returns a complete binding or throws from bind, so inflate never returns a
        // partially bound result.
        return bind(root);
    }

    /**
     * Checks rows from 1 to 18 and stops at the first missing one. If rows 3 and 16 are both
     * absent, the NullPointerException names only scrollRowText3. A found view that is not a
     * TextView throws a ClassCastException on assignment.
     */
    @NonNull
    public static TextScrollBinding bind(@NonNull View rootView) {
        // findChildViewById looks only beneath the root, so an ID placed on the ScrollView itself
        // is not found.
        TextView rowText1 = ViewBindings.findChildViewById(rootView, ResourceIdsPrimary.scrollRowText1);
        if (rowText1 == null) throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(ResourceIdsPrimary.scrollRowText1)));

        TextView rowText2 = ViewBindings.findChildViewById(rootView, ResourceIdsPrimary.scrollRowText2);
        if (rowText2 == null) throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(ResourceIdsPrimary.scrollRowText2)));

        TextView rowText3 = ViewBindings.findChildViewById(rootView, ResourceIdsPrimary.scrollRowText3);
        if (rowText3 == null) throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(ResourceIdsPrimary.scrollRowText3)));

        TextView rowText4 = ViewBindings.findChildViewById(rootView, ResourceIdsPrimary.scrollRowText4);
        if (rowText4 == null) throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(ResourceIdsPrimary.scrollRowText4)));

        TextView rowText5 = ViewBindings.findChildViewById(rootView, ResourceIdsPrimary.scrollRowText5);
        if (rowText5 == null) throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(ResourceIdsPrimary.scrollRowText5)));

        TextView rowText6 = ViewBindings.findChildViewById(rootView, ResourceIdsPrimary.scrollRowText6);
        if (rowText6 == null) throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(ResourceIdsPrimary.scrollRowText6)));

        TextView rowText7 = ViewBindings.findChildViewById(rootView, ResourceIdsPrimary.scrollRowText7);
        if (rowText7 == null) throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(ResourceIdsPrimary.scrollRowText7)));

        TextView rowText8 = ViewBindings.findChildViewById(rootView, ResourceIdsPrimary.scrollRowText8);
        if (rowText8 == null) throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(ResourceIdsPrimary.scrollRowText8)));

        TextView rowText9 = ViewBindings.findChildViewById(rootView, ResourceIdsPrimary.scrollRowText9);
        if (rowText9 == null) throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(ResourceIdsPrimary.scrollRowText9)));

        TextView rowText10 = ViewBindings.findChildViewById(rootView, ResourceIdsPrimary.scrollRowText10);
        if (rowText10 == null) throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(ResourceIdsPrimary.scrollRowText10)));

        TextView rowText11 = ViewBindings.findChildViewById(rootView, ResourceIdsPrimary.scrollRowText11);
        if (rowText11 == null) throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(ResourceIdsPrimary.scrollRowText11)));

        TextView rowText12 = ViewBindings.findChildViewById(rootView, ResourceIdsPrimary.scrollRowText12);
        if (rowText12 == null) throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(ResourceIdsPrimary.scrollRowText12)));

        TextView rowText13 = ViewBindings.findChildViewById(rootView, ResourceIdsPrimary.scrollRowText13);
        if (rowText13 == null) throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(ResourceIdsPrimary.scrollRowText13)));

        TextView rowText14 = ViewBindings.findChildViewById(rootView, ResourceIdsPrimary.scrollRowText14);
        if (rowText14 == null) throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(ResourceIdsPrimary.scrollRowText14)));

        TextView rowText15 = ViewBindings.findChildViewById(rootView, ResourceIdsPrimary.scrollRowText15);
        if (rowText15 == null) throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(ResourceIdsPrimary.scrollRowText15)));

        TextView rowText16 = ViewBindings.findChildViewById(rootView, ResourceIdsPrimary.scrollRowText16);
        if (rowText16 == null) throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(ResourceIdsPrimary.scrollRowText16)));

        TextView rowText17 = ViewBindings.findChildViewById(rootView, ResourceIdsPrimary.scrollRowText17);
        if (rowText17 == null) throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(ResourceIdsPrimary.scrollRowText17)));

        // scrollRowText18 is required here, whereas SummaryScrollBinding does not look it up.
        TextView rowText18 = ViewBindings.findChildViewById(rootView, ResourceIdsPrimary.scrollRowText18);
        if (rowText18 == null) throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(ResourceIdsPrimary.scrollRowText18)));

        // The ScrollView cast runs only after all eighteen checks pass, so a root of another class
        // fails here with a ClassCastException.
        return new TextScrollBinding(
                (ScrollView) rootView,
                rowText1,
                rowText2,
                rowText3,
                rowText4,
                rowText5,
                rowText6,
                rowText7,
                rowText8,
                rowText9,
                rowText10,
                rowText11,
                rowText12,
                rowText13,
                rowText14,
                rowText15,
                rowText16,
                rowText17,
                rowText18
        );
    }

    /**
     * Narrows the ViewBinding return type to ScrollView.
     */
    @NonNull
    @Override
    public ScrollView getRoot() {
        return root;
    }
}
