/*
 * Wraps the loader row layout, which exposes no child views, so the binding holds only its
 * FrameLayout root. inflate builds the view and bind wraps it without any lookup, so no id check
 * can fail here.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import com.firsthulltrains.R;

/**
 * Binding of item_ticket_details_post_sales_options_loader: the row shown while the post-sales options load (a progress bar, nothing bound).
 */
public final class PostSalesOptionsLoaderBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final FrameLayout rootView;

    private PostSalesOptionsLoaderBinding(@androidx.annotation.NonNull final FrameLayout rootView) {
        this.rootView = rootView;
    }

    @androidx.annotation.NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static PostSalesOptionsLoaderBinding inflate(@androidx.annotation.NonNull final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params from parent.
        // Since parent is dereferenced to add the view, it may be null only when attachToParent is
        // false.
        final View root = inflater.inflate(R.layout.item_ticket_details_post_sales_options_loader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static PostSalesOptionsLoaderBinding bind(@androidx.annotation.NonNull final View rootView) {
        // The only failure possible here is a ClassCastException if the given view is not a
        // FrameLayout.
        return new PostSalesOptionsLoaderBinding((FrameLayout) rootView);
    }
}
