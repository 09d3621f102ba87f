/*
 * Binds a ScrollView layout holding thirteen required TextViews taken from the scrollRowText ID
 * series, which ListScrollBinding and TextScrollBinding use in full. inflate creates the tree from
 * summaryScroll and passes it to bind, which checks the thirteen IDs in ascending order before the
 * private constructor runs. The field numbers run from one to thirteen without gaps, while the IDs
 * skip 3, 7, 9, 12 and 18, so a field's number does not tell which ID it came from.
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
 * View binding for a scrolling summary layout of thirteen text rows.
 */
public final class SummaryScrollBinding implements ViewBinding {

    /**
     * Holds the view passed to bind, after bind casts it to ScrollView.
     */
    @NonNull
    private final ScrollView root;

    /**
     * Field-to-ID numbers: 1 to 1, 2 to 2, 3 to 4, 4 to 5, 5 to 6, 6 to 8, 7 to 10, 8 to 11, 9 to
     * 13, 10 to 14, 11 to 15, 12 to 16, 13 to 17.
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

    /**
     * Private, so only bind calls it. All thirteen row parameters are TextViews, so arguments
     * passed out of order compile and break the field-to-ID mapping.
     */
    private SummaryScrollBinding(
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
            @NonNull TextView rowText13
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
    }

    @NonNull
    public static SummaryScrollBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is supplied only for layout params, and attachment is left to addView.
        View root = inflater.inflate(ArrowPosition.summaryScroll, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws a NullPointerException. The root is
            // added before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Fails on the first missing ID with a NullPointerException naming it, or with a
     * ClassCastException when a found view is not a TextView. Only the thirteen IDs below are
     * required, so views with the skipped IDs may be absent from the layout.
     */
    @NonNull
    public static SummaryScrollBinding bind(@NonNull View rootView) {
        TextView rowText1 = ViewBindings.findChildViewById(rootView, ResourceIdsPrimary.scrollRowText1);
        if (rowText1 == null) throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(ResourceIdsPrimary.scrollRowText1)));

        TextView rowText2 = ViewBindings.findChildViewById(rootView, ResourceIdsPrimary.scrollRowText2);
        if (rowText2 == null) throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(ResourceIdsPrimary.scrollRowText2)));

        // The third field reads scrollRowText4 because scrollRowText3 is not looked up, so from
        // here on each field number is at least one below its ID number.
        TextView rowText3 = ViewBindings.findChildViewById(rootView, ResourceIdsPrimary.scrollRowText4);
        if (rowText3 == null) throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(ResourceIdsPrimary.scrollRowText4)));

        TextView rowText4 = ViewBindings.findChildViewById(rootView, ResourceIdsPrimary.scrollRowText5);
        if (rowText4 == null) throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(ResourceIdsPrimary.scrollRowText5)));

        TextView rowText5 = ViewBindings.findChildViewById(rootView, ResourceIdsPrimary.scrollRowText6);
        if (rowText5 == null) throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(ResourceIdsPrimary.scrollRowText6)));

        // scrollRowText7 is skipped, so rowText6 takes scrollRowText8 and the gap between field
        // and ID numbers grows to two.
        TextView rowText6 = ViewBindings.findChildViewById(rootView, ResourceIdsPrimary.scrollRowText8);
        if (rowText6 == null) throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(ResourceIdsPrimary.scrollRowText8)));

        // Skipping scrollRowText9 raises the gap to three, so rowText7 is scrollRowText10.
        TextView rowText7 = ViewBindings.findChildViewById(rootView, ResourceIdsPrimary.scrollRowText10);
        if (rowText7 == null) throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(ResourceIdsPrimary.scrollRowText10)));

        TextView rowText8 = ViewBindings.findChildViewById(rootView, ResourceIdsPrimary.scrollRowText11);
        if (rowText8 == null) throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(ResourceIdsPrimary.scrollRowText11)));

        // Skipping scrollRowText12 raises the gap to four, and it stays four through rowText13.
        TextView rowText9 = ViewBindings.findChildViewById(rootView, ResourceIdsPrimary.scrollRowText13);
        if (rowText9 == null) throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(ResourceIdsPrimary.scrollRowText13)));

        TextView rowText10 = ViewBindings.findChildViewById(rootView, ResourceIdsPrimary.scrollRowText14);
        if (rowText10 == null) throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(ResourceIdsPrimary.scrollRowText14)));

        TextView rowText11 = ViewBindings.findChildViewById(rootView, ResourceIdsPrimary.scrollRowText15);
        if (rowText11 == null) throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(ResourceIdsPrimary.scrollRowText15)));

        TextView rowText12 = ViewBindings.findChildViewById(rootView, ResourceIdsPrimary.scrollRowText16);
        if (rowText12 == null) throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(ResourceIdsPrimary.scrollRowText16)));

        // This is the last lookup; scrollRowText18 is never requested here, unlike in the
        // eighteen-row bindings.
        TextView rowText13 = ViewBindings.findChildViewById(rootView, ResourceIdsPrimary.scrollRowText17);
        if (rowText13 == null) throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(ResourceIdsPrimary.scrollRowText17)));

        // The cast runs only after all thirteen checks pass, so a root that is not a ScrollView
        // throws a ClassCastException here.
        return new SummaryScrollBinding(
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
                rowText13
        );
    }

    /**
     * Returns the root typed as ScrollView.
     */
    @NonNull
    @Override
    public ScrollView getRoot() {
        return root;
    }
}
