/*
 * Binds a layout whose root is itself a TextView with no children to look up, so inflating and
 * casting the root is all the work.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.firsthulltrains.R;

public final class ItemReorderFooterBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final TextView rootView;

    private ItemReorderFooterBinding(@androidx.annotation.NonNull final TextView rootView) {
        this.rootView = rootView;
    }

    @androidx.annotation.NonNull
    @Override
    public TextView getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ItemReorderFooterBinding inflate(
            @androidx.annotation.NonNull final LayoutInflater inflater,
            @androidx.annotation.Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // Inflated without attaching; attachToParent true then adds it to parent, which must be
        // non-null.
        final View root = inflater.inflate(R.layout.item_reorder_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemReorderFooterBinding bind(@androidx.annotation.NonNull final View rootView) {
        // The only check is that rootView is non-null; the cast that follows makes any root that
        // is not a TextView fail with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemReorderFooterBinding((TextView) rootView);
    }
}
