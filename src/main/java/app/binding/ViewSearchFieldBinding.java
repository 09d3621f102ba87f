/*
 * Wraps the view_search_field layout so callers reach its root and its one edit text without
 * repeated lookups. inflate builds the view tree detached, attaches it when asked, and passes the
 * inflated root to bind, which resolves the child and refuses a tree that lacks it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;

import com.firsthulltrains.R;

public final class ViewSearchFieldBinding implements androidx.viewbinding.ViewBinding {
    public final AppCompatEditText editText;
    private final FrameLayout root;

    private ViewSearchFieldBinding(FrameLayout root, AppCompatEditText editText) {
        this.root = root;
        this.editText = editText;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Searches only the root's descendants for R.id.editText; if view is not a ViewGroup the
     * lookup yields null and the exception below is thrown.
     */
    public static ViewSearchFieldBinding bind(View view) {
        int i = R.id.editText;
        AppCompatEditText editText = (AppCompatEditText) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (editText != null) {
            return new ViewSearchFieldBinding((FrameLayout) view, editText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ViewSearchFieldBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_search_field, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
