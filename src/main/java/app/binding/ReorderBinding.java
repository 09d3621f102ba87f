/*
 * Binds activity_reorder, a RelativeLayout screen, to its toolbar and its RecyclerView list.
 * Callers inflate with or without a parent, and every path ends in bind. bind finds the toolbar
 * and then the list, throwing with the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.firsthulltrains.R;

public final class ReorderBinding implements androidx.viewbinding.ViewBinding {
    public final Toolbar orderToolbar;
    private final RelativeLayout root;
    public final RecyclerView reorderList;

    private ReorderBinding(RelativeLayout relativeLayout, Toolbar toolbar, RecyclerView recyclerView) {
        this.root = relativeLayout;
        this.orderToolbar = toolbar;
        this.reorderList = recyclerView;
    }

    /**
     * i names the toolbar and then the list as each is looked up. The root is cast to
     * RelativeLayout only after both children are found.
     */
    public static ReorderBinding bind(View view) {
        int i = R.id.orderToolbar;
        Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (toolbar != null) {
            i = R.id.reorderList;
            RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (recyclerView != null) {
                return new ReorderBinding((RelativeLayout) view, toolbar, recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ReorderBinding inflate(LayoutInflater inflater) {
        // Supplies a null parent with attachToParent false, so the addView branch is skipped and
        // the layout stays unattached.
        return inflate(inflater, null, false);
    }

    public static ReorderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so that bind receives its RelativeLayout root. parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_reorder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public RelativeLayout getRoot() {
        return this.root;
    }
}
