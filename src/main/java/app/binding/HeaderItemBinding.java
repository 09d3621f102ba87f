/*
 * Wraps a header row whose whole layout is one TextView, so bind only casts the given view and
 * never searches for children.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.firsthulltrains.R;

/**
 * root and headerText refer to the same TextView.
 */
public final class HeaderItemBinding implements androidx.viewbinding.ViewBinding {
    public final TextView headerText;
    private final TextView root;

    private HeaderItemBinding(TextView root, TextView headerText) {
        this.root = root;
        this.headerText = headerText;
    }

    public static HeaderItemBinding bind(View view) {
        // Null is rejected here with a NullPointerException naming the parameter. A view that is
        // not a TextView throws ClassCastException on the cast instead.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        TextView headerText = (TextView) view;
        return new HeaderItemBinding(headerText, headerText);
    }

    public static HeaderItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.header_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public TextView getRoot() {
        return this.root;
    }
}
