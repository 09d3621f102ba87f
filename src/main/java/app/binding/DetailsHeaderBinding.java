/*
 * Wraps a header row whose layout is the SubHeaderSurface alone, so the root and the headerTitle
 * field are the same object and no child lookup is needed. inflate creates the row unattached,
 * adds it to the parent when asked, and hands it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.firsthulltrains.R;
import com.selridex.designcomponents.headers.SubHeaderSurface;

/**
 * Binding of item_ticket_details_header: a row that is one SubHeaderSurface (id headerTitle).
 */
public final class DetailsHeaderBinding implements ViewBinding {
    /**
     * The same reference as headerTitle; it is stored separately so getRoot can return it.
     */
    @androidx.annotation.NonNull
    private final SubHeaderSurface rootView;
    @androidx.annotation.NonNull
    public final SubHeaderSurface headerTitle;

    private DetailsHeaderBinding(@androidx.annotation.NonNull final SubHeaderSurface rootView,
            @androidx.annotation.NonNull final SubHeaderSurface headerTitle) {
        this.rootView = rootView;
        this.headerTitle = headerTitle;
    }

    @androidx.annotation.NonNull
    @Override
    public SubHeaderSurface getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static DetailsHeaderBinding inflate(@androidx.annotation.NonNull final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.item_ticket_details_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Does no id check and so never reports a missing view. A root of any other type throws
     * ClassCastException at the cast.
     */
    @androidx.annotation.NonNull
    public static DetailsHeaderBinding bind(@androidx.annotation.NonNull final View rootView) {
        // The header is the root view itself.
        return new DetailsHeaderBinding((SubHeaderSurface) rootView, (SubHeaderSurface) rootView);
    }
}
