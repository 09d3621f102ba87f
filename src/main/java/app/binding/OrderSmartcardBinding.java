/*
 * Binds a ConstraintLayout to eight required children: a title, a description, a logo image and
 * five numbered benefit text views. bind resolves them in a fixed order and either returns the
 * binding or throws naming the first id it could not find. No inflate method exists, so the view
 * must be inflated elsewhere.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firsthulltrains.R;

public final class OrderSmartcardBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;
    /**
     * Field names drop the orderSmartcard prefix of their ids: benefit1 is bound from
     * R.id.orderSmartcardBenefit1, and so on through title from R.id.orderSmartcardTitle.
     */
    @androidx.annotation.NonNull
    public final TextView benefit1;
    @androidx.annotation.NonNull
    public final TextView benefit2;
    @androidx.annotation.NonNull
    public final TextView benefit3;
    @androidx.annotation.NonNull
    public final TextView benefit4;
    @androidx.annotation.NonNull
    public final TextView benefit5;
    @androidx.annotation.NonNull
    public final TextView description;
    @androidx.annotation.NonNull
    public final ImageView logo;
    @androidx.annotation.NonNull
    public final TextView title;

    /**
     * Stores the views as given with no checks; only bind calls it, once every lookup has
     * succeeded.
     */
    private OrderSmartcardBinding(@androidx.annotation.NonNull final ConstraintLayout rootView,
            @androidx.annotation.NonNull final TextView benefit1,
            @androidx.annotation.NonNull final TextView benefit2,
            @androidx.annotation.NonNull final TextView benefit3,
            @androidx.annotation.NonNull final TextView benefit4,
            @androidx.annotation.NonNull final TextView benefit5,
            @androidx.annotation.NonNull final TextView description,
            @androidx.annotation.NonNull final ImageView logo,
            @androidx.annotation.NonNull final TextView title) {
        this.rootView = rootView;
        this.benefit1 = benefit1;
        this.benefit2 = benefit2;
        this.benefit3 = benefit3;
        this.benefit4 = benefit4;
        this.benefit5 = benefit5;
        this.description = description;
        this.logo = logo;
        this.title = title;
    }

    @androidx.annotation.NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static OrderSmartcardBinding bind(@androidx.annotation.NonNull final View rootView) {
        // Look up each required child; the first missing one is reported by its id.
        int id;
        // id tracks the lookup in progress and break skips the return so the throw reports it;
        // with benefit4 and logo both absent, lookups stop at benefit4, the message names
        // R.id.orderSmartcardBenefit4, and logo is never searched.
        missingId: {
            // The five benefit lookups all expect TextView; a view with one of these ids but
            // another class fails with ClassCastException at the assignment instead of producing
            // the missing-id message.
            id = R.id.orderSmartcardBenefit1;
            final TextView benefit1 = ViewBindings.findChildViewById(rootView, id);
            if (benefit1 == null) {
                break missingId;
            }

            id = R.id.orderSmartcardBenefit2;
            final TextView benefit2 = ViewBindings.findChildViewById(rootView, id);
            if (benefit2 == null) {
                break missingId;
            }

            id = R.id.orderSmartcardBenefit3;
            final TextView benefit3 = ViewBindings.findChildViewById(rootView, id);
            if (benefit3 == null) {
                break missingId;
            }

            id = R.id.orderSmartcardBenefit4;
            final TextView benefit4 = ViewBindings.findChildViewById(rootView, id);
            if (benefit4 == null) {
                break missingId;
            }

            id = R.id.orderSmartcardBenefit5;
            final TextView benefit5 = ViewBindings.findChildViewById(rootView, id);
            if (benefit5 == null) {
                break missingId;
            }

            id = R.id.orderSmartcardDescription;
            final TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            // logo is the only ImageView among the eight; every other child here is a TextView.
            id = R.id.orderSmartcardLogo;
            final ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.orderSmartcardTitle;
            final TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Argument order must match the constructor: all but logo share the TextView type, so
            // a swapped pair still compiles and binds the wrong views.
            return new OrderSmartcardBinding((ConstraintLayout) rootView, benefit1, benefit2, benefit3,
                    benefit4, benefit5, description, logo, title);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
