/*
 * Binds the location search screen, whose layout holds two nested sub-layouts, bound by their own
 * binding classes, next to six plain views. bind checks the children in a fixed order with nested
 * ifs. The header and search field views are each handed to their binding's bind as soon as they
 * are found, before the next lookup. Any failed lookup falls through to one throw at the end,
 * which reports the id held in i. inflate builds the activity_search_locations layout and routes
 * its root through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.firsthulltrains.R;

public final class SearchLocationBinding implements androidx.viewbinding.ViewBinding {
    /**
     * A nested binding rather than a view: the header layout's own children are reached through
     * it.
     */
    public final ViewSearchHeaderBinding header;
    public final TextView messageView;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final CardView resultsCard;
    public final Button searchButton;
    public final ViewSearchFieldBinding searchField;
    public final Toolbar searchLocationToolbar;
    private final LinearLayout root;

    private SearchLocationBinding(LinearLayout root, ViewSearchHeaderBinding header, TextView messageView,
            ProgressBar progressBar, RecyclerView recyclerView, CardView resultsCard, Button searchButton,
            ViewSearchFieldBinding searchField, Toolbar searchLocationToolbar) {
        this.root = root;
        this.header = header;
        this.messageView = messageView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.resultsCard = resultsCard;
        this.searchButton = searchButton;
        this.searchField = searchField;
        this.searchLocationToolbar = searchLocationToolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * i is set to each id just before that lookup and left unchanged on failure, so it always
     * names the missing view. For example, with header and messageView found but no progressBar,
     * the throw names R.id.progressBar.
     */
    public static SearchLocationBinding bind(View view) {
        int i = R.id.header;
        View headerView = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (headerView != null) {
            // The header is bound inside this branch, so this runs before messageView is looked
            // up; any exception from it propagates out of this bind.
            ViewSearchHeaderBinding header = ViewSearchHeaderBinding.bind(headerView);
            i = R.id.messageView;
            TextView messageView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (messageView != null) {
                i = R.id.progressBar;
                ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                if (progressBar != null) {
                    i = R.id.recyclerView;
                    RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                    if (recyclerView != null) {
                        i = R.id.resultsCard;
                        CardView resultsCard = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                        if (resultsCard != null) {
                            i = R.id.searchButton;
                            Button searchButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                            if (searchButton != null) {
                                i = R.id.searchField;
                                View fieldView = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                if (fieldView != null) {
                                    ViewSearchFieldBinding searchField = ViewSearchFieldBinding.bind(fieldView);
                                    i = R.id.searchLocationToolbar;
                                    Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                    if (toolbar != null) {
                                        return new SearchLocationBinding((LinearLayout) view, header, messageView,
                                                progressBar, recyclerView, resultsCard, searchButton, searchField, toolbar);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, because a full success returns inside the
        // innermost if.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static SearchLocationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is used for layout params only; it must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_search_locations, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
