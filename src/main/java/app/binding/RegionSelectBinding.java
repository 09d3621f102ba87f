/*
 * Binds the region selection screen: a LinearLayout with a region list, a progress bar, an error
 * text and a toolbar. The one-argument inflate forwards to the three-argument one with no parent
 * and no attaching. That version inflates the layout detached, optionally adds it to the parent,
 * then binds it. bind checks four ids in order and throws, naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.firsthulltrains.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RegionSelectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView regionList;

    @NonNull
    public final ProgressBar regionProgressBar;

    @NonNull
    public final TextView errorMessage;

    @NonNull
    public final Toolbar toolbar;

    private RegionSelectBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView regionList,
            @NonNull ProgressBar regionProgressBar, @NonNull TextView errorMessage,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.regionList = regionList;
        this.regionProgressBar = regionProgressBar;
        this.errorMessage = errorMessage;
        this.toolbar = toolbar;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RegionSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflated root gets no parent layout parameters and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RegionSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_select_region, parent, false);
        // Reached only with attachToParent true, which needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RegionSelectBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.regionList;
            RecyclerView regionList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (regionList == null) {
                break missingId;
            }
            id = R.id.regionProgressBar;
            ProgressBar regionProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (regionProgressBar == null) {
                break missingId;
            }
            // The error text and toolbar ids carry a selectRegion prefix in the layout but are
            // exposed as errorMessage and toolbar.
            id = R.id.selectRegionErrorMessageTextView;
            TextView errorMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (errorMessage == null) {
                break missingId;
            }
            id = R.id.selectRegionToolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The root cast to LinearLayout happens only after all four lookups succeed.
            return new RegionSelectBinding((LinearLayout) rootView, regionList, regionProgressBar, errorMessage, toolbar);
        }
        // For example, a layout with a list and a progress bar but no
        // selectRegionErrorMessageTextView stops there, and the message names that id, not the
        // toolbar's.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
