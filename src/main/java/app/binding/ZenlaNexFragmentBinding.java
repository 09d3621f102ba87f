/*
 * Binds the zenla_nex_fragment layout, a FrameLayout holding an error text, two buttons, a list
 * and a loading indicator. bind looks the five children up in a fixed order and builds the binding
 * only when every one is found; otherwise it throws naming the first that is missing. inflate
 * always inflates detached and attaches itself, so bind receives the inflated root rather than the
 * parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.firsthulltrains.R;

public final class ZenlaNexFragmentBinding implements androidx.viewbinding.ViewBinding {
    public final TextView errorText;
    public final Button favouriteButton;
    public final RecyclerView recyclerView;
    public final Button showAllButton;
    public final ProgressBar loadingIndicator;
    private final FrameLayout root;

    private ZenlaNexFragmentBinding(FrameLayout root, TextView errorText, Button favouriteButton, RecyclerView recyclerView, Button showAllButton, ProgressBar loadingIndicator) {
        this.root = root;
        this.errorText = errorText;
        this.favouriteButton = favouriteButton;
        this.recyclerView = recyclerView;
        this.showAllButton = showAllButton;
        this.loadingIndicator = loadingIndicator;
    }

    public static ZenlaNexFragmentBinding bind(View view) {
        // i is overwritten before each lookup, so after any failed nested check it still holds the
        // id that was not found; for example, if showAllButton is absent, i equals
        // R.id.showAllButton when control reaches the throw.
        int i = R.id.errorText;
        TextView errorText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (errorText != null) {
            i = R.id.favouriteButton;
            Button favouriteButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (favouriteButton != null) {
                i = R.id.recyclerView;
                RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                if (recyclerView != null) {
                    i = R.id.showAllButton;
                    Button showAllButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                    if (showAllButton != null) {
                        i = R.id.loadingIndicator;
                        ProgressBar loadingIndicator = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                        if (loadingIndicator != null) {
                            return new ZenlaNexFragmentBinding((FrameLayout) view, errorText, favouriteButton, recyclerView, showAllButton, loadingIndicator);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ZenlaNexFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the parent supply layout parameters while the call
        // returns the inflated view; parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.zenla_nex_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Implements ViewBinding.getRoot with the narrower FrameLayout return type, so callers need no
     * cast.
     */
    public FrameLayout getRoot() {
        return this.root;
    }
}
