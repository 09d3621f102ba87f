/*
 * Binds the inflated view_alert layout, whose root is a RelativeLayout, to typed references for
 * its two images, its message text and its separator. Callers either call inflate, which always
 * ends in bind, or pass an already inflated root to bind directly. bind looks up each child by ID
 * in a fixed order and throws on the first one it cannot find. The root is kept twice: as the
 * private root returned by getRoot and as the public container field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.firsthulltrains.R;

public final class AlertViewBinding implements androidx.viewbinding.ViewBinding {
    public final ImageView alertImage;
    public final ImageView alertImageNext;
    public final TextView alertMessage;
    public final RelativeLayout container;
    public final View nexusAlphaSeparator;
    private final RelativeLayout root;

    private AlertViewBinding(RelativeLayout relativeLayout, RelativeLayout relativeLayout2, ImageView imageView, ImageView imageView2, TextView textView, View view) {
        this.root = relativeLayout;
        this.container = relativeLayout2;
        this.alertImage = imageView;
        this.alertImageNext = imageView2;
        this.alertMessage = textView;
        this.nexusAlphaSeparator = view;
    }

    /**
     * The root is cast to RelativeLayout before any child lookup, so a root of another type throws
     * ClassCastException first.
     */
    public static AlertViewBinding bind(View view) {
        RelativeLayout container = (RelativeLayout) view;
        // i always holds the ID currently being looked up, so the exception below names the child
        // that was missing; for example, if alertMessage is absent, i is R.id.alertMessage when
        // the throw runs.
        int i = R.id.alertImage;
        ImageView alertImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (alertImage != null) {
            i = R.id.alertImageNext;
            ImageView alertImageNext = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (alertImageNext != null) {
                i = R.id.alertMessage;
                TextView alertMessage = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                if (alertMessage != null) {
                    i = R.id.nexusAlphaSeparator;
                    View separator = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                    if (separator != null) {
                        // The same RelativeLayout is passed twice, filling both root and
                        // container.
                        return new AlertViewBinding(container, container, alertImage, alertImageNext, alertMessage, separator);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static AlertViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root rather than the parent,
        // so bind receives the RelativeLayout. parent is dereferenced only when attachToParent is
        // true, so it must be non-null in that case.
        View root = inflater.inflate(R.layout.view_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public RelativeLayout getRoot() {
        return this.root;
    }
}
