/*
 * Binds a header under a RelativeLayout root: two text views, bike, close and seat icons, a
 * headline container and an icon row. bind is the only way to get an instance. It resolves seven
 * ids in a fixed order, leaves the labeled block at the first missing one, and throws with that
 * id's resource name. The root is exposed both through getRoot and as contentLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.firsthulltrains.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HeaderIconsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatTextView decText;

    @NonNull
    public final AppCompatTextView headerText;

    @NonNull
    public final ImageView iconBike;

    @NonNull
    public final ImageView iconClose;

    /**
     * This is the same object as rootView; it is not a separate child looked up by id.
     */
    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final RelativeLayout iconHeadlineLayout;

    @NonNull
    public final ImageView iconSeat;

    @NonNull
    public final LinearLayout iconLayout;

    private HeaderIconsBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatTextView decText, @NonNull AppCompatTextView headerText,
            @NonNull ImageView iconBike, @NonNull ImageView iconClose,
            @NonNull RelativeLayout contentLayout, @NonNull RelativeLayout iconHeadlineLayout,
            @NonNull ImageView iconSeat, @NonNull LinearLayout iconLayout) {
        this.rootView = rootView;
        this.decText = decText;
        this.headerText = headerText;
        this.iconBike = iconBike;
        this.iconClose = iconClose;
        this.contentLayout = contentLayout;
        this.iconHeadlineLayout = iconHeadlineLayout;
        this.iconSeat = iconSeat;
        this.iconLayout = iconLayout;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderIconsBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so the error path after the block knows which view
        // was absent.
        missingId: {
            id = R.id.dec_text;
            AppCompatTextView decText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (decText == null) {
                break missingId;
            }
            id = R.id.header_text;
            AppCompatTextView headerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }
            id = R.id.icon_bike;
            ImageView iconBike = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconBike == null) {
                break missingId;
            }
            id = R.id.icon_close;
            ImageView iconClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconClose == null) {
                break missingId;
            }
            // This cast is taken from the root itself, between the icon_close and
            // iconHeadlineTextView lookups. A root that is not a RelativeLayout throws
            // ClassCastException here, after the first four views have been found.
            RelativeLayout contentLayout = (RelativeLayout) rootView;

            // The id iconHeadlineTextView is bound as a RelativeLayout. If the view under that id
            // is of another type, the cast throws ClassCastException.
            id = R.id.iconHeadlineTextView;
            RelativeLayout iconHeadlineLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (iconHeadlineLayout == null) {
                break missingId;
            }
            id = R.id.icon_seat;
            ImageView iconSeat = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconSeat == null) {
                break missingId;
            }
            id = R.id.ll_icon;
            LinearLayout iconLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (iconLayout == null) {
                break missingId;
            }
            return new HeaderIconsBinding((RelativeLayout) rootView, decText, headerText, iconBike,
                    iconClose, contentLayout, iconHeadlineLayout, iconSeat, iconLayout);
        }
        // For example, a layout missing only ll_icon passes six lookups and leaves id at
        // R.id.ll_icon, so the exception names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
