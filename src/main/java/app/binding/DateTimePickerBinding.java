/*
 * Collects the views of a date and time picker screen into one object. These are an
 * existing-ticket container and its text, a tab strip with previous and next buttons around a
 * pager, a time picker, a message banner and three buttons. bind looks up all eleven children in a
 * fixed order and builds the binding only if every one is present; the first absent one stops the
 * search and becomes the error. Callers then read these public fields instead of searching by id,
 * and the references never change after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.firsthulltrains.R;
import com.google.android.material.tabs.TabLayout;
import com.selridex.designcomponents.buttons.PrimaryButton;
import com.selridex.designcomponents.text.MessagingBanner;

/**
 * View binding for date_time_picker.xml (DateTimePickerFragment).
 */
public final class DateTimePickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout existingTicketContainer;
    @NonNull
    public final TextView existingTicketText;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ImageButton previousButton;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final ImageButton nextButton;
    @NonNull
    public final TimePicker timePicker;
    @NonNull
    public final MessagingBanner messageBanner;
    @NonNull
    public final Button nowButton;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final PrimaryButton confirmButton;

    /**
     * Takes the views in the same order bind looks them up. The constructor is private, so no
     * instance exists with a null field.
     */
    private DateTimePickerBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout existingTicketContainer, @NonNull TextView existingTicketText,
            @NonNull TabLayout tabLayout, @NonNull ImageButton previousButton,
            @NonNull ViewPager viewPager, @NonNull ImageButton nextButton,
            @NonNull TimePicker timePicker, @NonNull MessagingBanner messageBanner,
            @NonNull Button nowButton, @NonNull Button cancelButton,
            @NonNull PrimaryButton confirmButton) {
        this.rootView = rootView;
        this.existingTicketContainer = existingTicketContainer;
        this.existingTicketText = existingTicketText;
        this.tabLayout = tabLayout;
        this.previousButton = previousButton;
        this.viewPager = viewPager;
        this.nextButton = nextButton;
        this.timePicker = timePicker;
        this.messageBanner = messageBanner;
        this.nowButton = nowButton;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DateTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Skips attaching, so the inflated view is only created, not added anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout's root, not the parent; bind
        // needs that root.
        View root = inflater.inflate(R.layout.date_time_picker, parent, false);
        if (attachToParent) {
            // Only reached when attachToParent is true. parent must then be non-null, despite its
            // Nullable mark, or addView throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DateTimePickerBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so on a break id names the failing view. For
        // example, if the layout lacks timePicker, the six earlier lookups succeed and id becomes
        // R.id.timePicker. The search then returns null, and the last four views are never looked
        // up.
        missingId: {
            id = R.id.existingTicketContainer;
            LinearLayout existingTicketContainer = ViewBindings.findChildViewById(rootView, id);
            if (existingTicketContainer == null) {
                break missingId;
            }
            id = R.id.existingTicketText;
            TextView existingTicketText = ViewBindings.findChildViewById(rootView, id);
            if (existingTicketText == null) {
                break missingId;
            }
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.previousButton;
            ImageButton previousButton = ViewBindings.findChildViewById(rootView, id);
            if (previousButton == null) {
                break missingId;
            }
            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            id = R.id.nextButton;
            ImageButton nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }
            id = R.id.timePicker;
            TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
            if (timePicker == null) {
                break missingId;
            }
            id = R.id.messageBanner;
            MessagingBanner messageBanner = ViewBindings.findChildViewById(rootView, id);
            if (messageBanner == null) {
                break missingId;
            }
            id = R.id.nowButton;
            Button nowButton = ViewBindings.findChildViewById(rootView, id);
            if (nowButton == null) {
                break missingId;
            }
            id = R.id.cancelButton;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }
            id = R.id.confirmButton;
            // This lookup expects a PrimaryButton; a view with this id of another type throws
            // ClassCastException.
            PrimaryButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }
            // Requires the root to be a LinearLayout; any other root type throws
            // ClassCastException even after all lookups have passed.
            return new DateTimePickerBinding((LinearLayout) rootView, existingTicketContainer,
                    existingTicketText, tabLayout, previousButton, viewPager, nextButton,
                    timePicker, messageBanner, nowButton, cancelButton, confirmButton);
        }
        // The id's resource name, not its number, goes into the message, so it shows which
        // required child the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
