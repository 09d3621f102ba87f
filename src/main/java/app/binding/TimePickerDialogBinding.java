/*
 * Binds the time picker dialog layout under a LinearLayout root: a title, a TabLayout header, a
 * date label, a TimePicker, an info text, a MessagingBanner and three buttons. Both inflate
 * overloads end in bind. bind looks up the nine children in a fixed order, then either builds the
 * binding or throws for the first id not found. The one-argument inflate uses no parent, so the
 * root gets no parent layout params and is returned detached.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.firsthulltrains.R;
import com.google.android.material.tabs.TabLayout;
import com.selridex.designcomponents.buttons.PrimaryButton;
import com.selridex.designcomponents.text.MessagingBanner;

/**
 * View binding for time_picker_dialog.xml (TimePickerDialog and TimePickerPresentation).
 */
public final class TimePickerDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView timePickerTitle;
    @NonNull
    public final TabLayout timePickerHeader;
    @NonNull
    public final TextView timePickerDate;
    @NonNull
    public final TimePicker timePickerTime;
    @NonNull
    public final TextView timePickerInfo;
    @NonNull
    public final MessagingBanner messagingBanner;
    @NonNull
    public final Button timePickerNow;
    @NonNull
    public final Button timePickerCancel;
    /**
     * Confirm is typed as PrimaryButton, while Now and Cancel are plain Buttons; bind assigns it
     * with that type, so the view with this id must be one.
     */
    @NonNull
    public final PrimaryButton timePickerConfirm;

    private TimePickerDialogBinding(@NonNull LinearLayout rootView,
            @NonNull TextView timePickerTitle,
            @NonNull TabLayout timePickerHeader,
            @NonNull TextView timePickerDate,
            @NonNull TimePicker timePickerTime,
            @NonNull TextView timePickerInfo,
            @NonNull MessagingBanner messagingBanner,
            @NonNull Button timePickerNow,
            @NonNull Button timePickerCancel,
            @NonNull PrimaryButton timePickerConfirm) {
        this.rootView = rootView;
        this.timePickerTitle = timePickerTitle;
        this.timePickerHeader = timePickerHeader;
        this.timePickerDate = timePickerDate;
        this.timePickerTime = timePickerTime;
        this.timePickerInfo = timePickerInfo;
        this.messagingBanner = messagingBanner;
        this.timePickerNow = timePickerNow;
        this.timePickerCancel = timePickerCancel;
        this.timePickerConfirm = timePickerConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TimePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attach, so the caller receives a detached
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When parent is given, it only supplies layout params here. The add is done below only
        // when attachToParent is true, and that case needs a non-null parent.
        View root = inflater.inflate(R.layout.time_picker_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TimePickerDialogBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress. For example, with title, header, date and picker found
        // but timePickerInfo absent, the break leaves id at timePickerInfo and the remaining four
        // lookups are never tried.
        missingId: {
            id = R.id.timePickerTitle;
            TextView timePickerTitle = ViewBindings.findChildViewById(rootView, id);
            if (timePickerTitle == null) {
                break missingId;
            }
            id = R.id.timePickerHeader;
            TabLayout timePickerHeader = ViewBindings.findChildViewById(rootView, id);
            if (timePickerHeader == null) {
                break missingId;
            }
            id = R.id.timePickerDate;
            TextView timePickerDate = ViewBindings.findChildViewById(rootView, id);
            if (timePickerDate == null) {
                break missingId;
            }
            id = R.id.timePickerTime;
            TimePicker timePickerTime = ViewBindings.findChildViewById(rootView, id);
            if (timePickerTime == null) {
                break missingId;
            }
            id = R.id.timePickerInfo;
            TextView timePickerInfo = ViewBindings.findChildViewById(rootView, id);
            if (timePickerInfo == null) {
                break missingId;
            }
            id = R.id.messagingBanner;
            // findChildViewById returns a value typed by the variable it is assigned to, so a view
            // with this id of another class throws ClassCastException here instead of reaching the
            // null check.
            MessagingBanner messagingBanner = ViewBindings.findChildViewById(rootView, id);
            if (messagingBanner == null) {
                break missingId;
            }
            id = R.id.timePickerNow;
            Button timePickerNow = ViewBindings.findChildViewById(rootView, id);
            if (timePickerNow == null) {
                break missingId;
            }
            id = R.id.timePickerCancel;
            Button timePickerCancel = ViewBindings.findChildViewById(rootView, id);
            if (timePickerCancel == null) {
                break missingId;
            }
            id = R.id.timePickerConfirm;
            PrimaryButton timePickerConfirm = ViewBindings.findChildViewById(rootView, id);
            if (timePickerConfirm == null) {
                break missingId;
            }
            // The root cast needs a LinearLayout, and it runs only after all nine children were
            // found.
            return new TimePickerDialogBinding((LinearLayout) rootView, timePickerTitle, timePickerHeader, timePickerDate, timePickerTime, timePickerInfo, messagingBanner, timePickerNow, timePickerCancel, timePickerConfirm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
