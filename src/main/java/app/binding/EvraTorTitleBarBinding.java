/*
 * Wraps an already inflated title bar whose root is a LinearLayout and exposes its one required
 * TextView. There is no inflate method, so callers inflate the layout themselves and pass its root
 * to bind.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firsthulltrains.R;

/**
 * Binding for the season ticket holder form's heading (toolbar_layout): its title text.
 */
public final class EvraTorTitleBarBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;
    @androidx.annotation.NonNull
    public final TextView title;

    private EvraTorTitleBarBinding(@androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static EvraTorTitleBarBinding bind(@androidx.annotation.NonNull View rootView) {
        // Only views below the root are searched, not the root itself. A missing title is reported
        // in a NullPointerException that carries the id's full resource name.
        TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.title)));
        }
        return new EvraTorTitleBarBinding((LinearLayout) rootView, title);
    }
}
