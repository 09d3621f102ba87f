/*
 * Gives typed access to the root LinearLayout of view_search_header, a layout whose children are
 * not bound, built through inflate or wrapped directly through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.firsthulltrains.R;

public final class ViewSearchHeaderBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayout root;

    private ViewSearchHeaderBinding(LinearLayout root) {
        this.root = root;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ViewSearchHeaderBinding bind(View view) {
        // A cast of null succeeds in Java, so without this check a null root would be stored; a
        // non-null root that is not a LinearLayout fails the cast instead.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new ViewSearchHeaderBinding((LinearLayout) view);
    }

    public static ViewSearchHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_search_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
