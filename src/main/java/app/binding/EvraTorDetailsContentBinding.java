/*
 * Binds an already inflated form view; the class has no inflate, so its root must come from a
 * larger layout, as EvraTorDetailsBinding.bind supplies. bind checks ten children in order, and
 * only once all are present does it wrap two of them in their own bindings. These are the title
 * bar, through EvraTorTitleBarBinding.bind, and the submit bar, through
 * EvraTorSubmitBarBinding.bind. The remaining fields expose the form's input layouts, edit fields
 * and the title chooser directly.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.evrator.TitleChoiceView;

import com.firsthulltrains.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for the season ticket holder form (view_evra_tor_details_content): its heading, the
 * title, initials, surname, photocard and postcode fields and the submit bar.
 */
public final class EvraTorDetailsContentBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;
    /**
     * A nested binding built from the view with id toolbar_layout; its own fields come from
     * EvraTorTitleBarBinding.
     */
    @androidx.annotation.NonNull
    public final EvraTorTitleBarBinding toolbarLayout;
    @androidx.annotation.NonNull
    public final TextInputLayout titleLayout;
    @androidx.annotation.NonNull
    public final TitleChoiceView evraTorDetailsTitle;
    @androidx.annotation.NonNull
    public final EditText evraTorDetailsInitials;
    @androidx.annotation.NonNull
    public final EditText evraTorDetailsSurname;
    @androidx.annotation.NonNull
    public final TextInputLayout photocardInputLayout;
    @androidx.annotation.NonNull
    public final EditText evraTorDetailsPhotocard;
    @androidx.annotation.NonNull
    public final TextInputLayout postcodeInputLayout;
    @androidx.annotation.NonNull
    public final EditText evraTorDetailsPostcode;
    /**
     * A nested binding of the view with id button_container_stateful_state, giving access to its
     * button container, label and signed-in text.
     */
    @androidx.annotation.NonNull
    public final EvraTorSubmitBarBinding buttonContainerStatefulState;

    /**
     * Private and reached only from bind, which has already checked every view and built both
     * nested bindings.
     */
    private EvraTorDetailsContentBinding(LinearLayout rootView, EvraTorTitleBarBinding toolbarLayout,
            TextInputLayout titleLayout, TitleChoiceView evraTorDetailsTitle, EditText evraTorDetailsInitials,
            EditText evraTorDetailsSurname, TextInputLayout photocardInputLayout, EditText evraTorDetailsPhotocard,
            TextInputLayout postcodeInputLayout, EditText evraTorDetailsPostcode,
            EvraTorSubmitBarBinding buttonContainerStatefulState) {
        this.rootView = rootView;
        this.toolbarLayout = toolbarLayout;
        this.titleLayout = titleLayout;
        this.evraTorDetailsTitle = evraTorDetailsTitle;
        this.evraTorDetailsInitials = evraTorDetailsInitials;
        this.evraTorDetailsSurname = evraTorDetailsSurname;
        this.photocardInputLayout = photocardInputLayout;
        this.evraTorDetailsPhotocard = evraTorDetailsPhotocard;
        this.postcodeInputLayout = postcodeInputLayout;
        this.evraTorDetailsPostcode = evraTorDetailsPostcode;
        this.buttonContainerStatefulState = buttonContainerStatefulState;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static EvraTorDetailsContentBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.toolbar_layout;
            // Looked up as a plain View because it is passed whole to EvraTorTitleBarBinding.bind
            // rather than stored directly.
            View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) break missingId;
            id = R.id.title_layout;
            TextInputLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) break missingId;
            id = R.id.evra_tor_details_title;
            // A view with this id that is not a TitleChoiceView fails with ClassCastException at
            // this assignment.
            TitleChoiceView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) break missingId;
            id = R.id.evra_tor_details_initials;
            EditText initials = ViewBindings.findChildViewById(rootView, id);
            if (initials == null) break missingId;
            id = R.id.evra_tor_details_surname;
            EditText surname = ViewBindings.findChildViewById(rootView, id);
            if (surname == null) break missingId;
            id = R.id.photocard_input_layout;
            TextInputLayout photocardLayout = ViewBindings.findChildViewById(rootView, id);
            if (photocardLayout == null) break missingId;
            id = R.id.evra_tor_details_photocard;
            EditText photocard = ViewBindings.findChildViewById(rootView, id);
            if (photocard == null) break missingId;
            id = R.id.postcode_input_layout;
            TextInputLayout postcodeLayout = ViewBindings.findChildViewById(rootView, id);
            if (postcodeLayout == null) break missingId;
            id = R.id.evra_tor_details_postcode;
            EditText postcode = ViewBindings.findChildViewById(rootView, id);
            if (postcode == null) break missingId;
            // The last lookup; reaching it means the nine earlier ids all resolved. For example,
            // with only photocard_input_layout missing, five lookups succeed and id is left at
            // R.id.photocard_input_layout. The message names that view, and the later four are
            // never searched.
            id = R.id.button_container_stateful_state;
            View submitBar = ViewBindings.findChildViewById(rootView, id);
            if (submitBar == null) break missingId;
            // Arguments are evaluated left to right, so the title bar is bound before the submit
            // bar. If the submit bar lacks a child, EvraTorSubmitBarBinding.bind throws with that
            // inner id and the title bar binding is dropped. The root must be a LinearLayout.
            return new EvraTorDetailsContentBinding((LinearLayout) rootView, EvraTorTitleBarBinding.bind(toolbarLayout),
                    titleLayout, title, initials, surname, photocardLayout, photocard, postcodeLayout, postcode,
                    EvraTorSubmitBarBinding.bind(submitBar));
        }
        // Only this form's own ids can reach here; failures inside the two nested bindings throw
        // from their own bind methods.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
