/*
 * Binds the fragment_add_garvoria_details layout: a back header and a railcard card, both included
 * layouts with their own bindings, then age, age-text and mobile inputs each paired with an error
 * text, a country spinner, a continue button and a loading view. bind resolves all eleven children
 * in that order, building the binding only when every one is found and otherwise throwing with the
 * first missing id; inflate builds the tree and passes its root to bind.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.firsthulltrains.R;

/**
 * Binding of fragment_add_garvoria_details: the railcard holder's age, mobile number and country.
 */
public final class FragmentAddGarvoriaDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding rather than a view, so the header's own children are reached through its
   * fields.
   */
  @NonNull
  public final PurchaseBackHeaderBinding toolbarLayout;

  @NonNull
  public final PurchaseGarvoriaCardBinding garvoriaCard;

  @NonNull
  public final EditText ageInput;

  @NonNull
  public final TextView ageError;

  @NonNull
  public final EditText ageTextInput;

  @NonNull
  public final TextView ageTextError;

  @NonNull
  public final EditText mobileInput;

  @NonNull
  public final TextView mobileError;

  @NonNull
  public final Spinner countrySpinner;

  @NonNull
  public final Button continueButton;

  /**
   * Typed as plain View, so any view class under loading_view satisfies the lookup.
   */
  @NonNull
  public final View loadingView;

  /**
   * Private, so bind is the only way to create an instance, and every field is non-null once it
   * does.
   */
  private FragmentAddGarvoriaDetailsBinding(@NonNull FrameLayout rootView, @NonNull PurchaseBackHeaderBinding toolbarLayout, @NonNull PurchaseGarvoriaCardBinding garvoriaCard, @NonNull EditText ageInput, @NonNull TextView ageError, @NonNull EditText ageTextInput, @NonNull TextView ageTextError, @NonNull EditText mobileInput, @NonNull TextView mobileError, @NonNull Spinner countrySpinner, @NonNull Button continueButton, @NonNull View loadingView) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.garvoriaCard = garvoriaCard;
    this.ageInput = ageInput;
    this.ageError = ageError;
    this.ageTextInput = ageTextInput;
    this.ageTextError = ageTextError;
    this.mobileInput = mobileInput;
    this.mobileError = mobileError;
    this.countrySpinner = countrySpinner;
    this.continueButton = continueButton;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddGarvoriaDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToRoot false so the call returns the inflated root, then attaches
    // it itself; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_garvoria_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddGarvoriaDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar_layout;
      View toolbarLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayoutView == null) {
        break missingId;
      }
      // The found view is handed to the included layout's binding, whose bind resolves children
      // relative to that view; anything it throws ends this method before garvoria_card is looked
      // up.
      PurchaseBackHeaderBinding toolbarLayout = PurchaseBackHeaderBinding.bind(toolbarLayoutView);

      id = R.id.garvoria_card;
      View garvoriaCardView = ViewBindings.findChildViewById(rootView, id);
      if (garvoriaCardView == null) {
        break missingId;
      }
      PurchaseGarvoriaCardBinding garvoriaCard = PurchaseGarvoriaCardBinding.bind(garvoriaCardView);

      id = R.id.age_input;
      EditText ageInput = ViewBindings.findChildViewById(rootView, id);
      if (ageInput == null) {
        break missingId;
      }

      id = R.id.age_error;
      TextView ageError = ViewBindings.findChildViewById(rootView, id);
      if (ageError == null) {
        break missingId;
      }

      // ageTextInput and ageTextError are separate views from ageInput and ageError, and all four
      // are required; a layout that keeps only one age pair fails at the first absent id.
      id = R.id.age_text_input;
      EditText ageTextInput = ViewBindings.findChildViewById(rootView, id);
      if (ageTextInput == null) {
        break missingId;
      }

      id = R.id.age_text_error;
      TextView ageTextError = ViewBindings.findChildViewById(rootView, id);
      if (ageTextError == null) {
        break missingId;
      }

      id = R.id.mobile_input;
      EditText mobileInput = ViewBindings.findChildViewById(rootView, id);
      if (mobileInput == null) {
        break missingId;
      }

      id = R.id.mobile_error;
      TextView mobileError = ViewBindings.findChildViewById(rootView, id);
      if (mobileError == null) {
        break missingId;
      }

      id = R.id.country_spinner;
      Spinner countrySpinner = ViewBindings.findChildViewById(rootView, id);
      if (countrySpinner == null) {
        break missingId;
      }

      id = R.id.continue_button;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // Arguments are positional; several share a type, so swapping two EditTexts or TextViews
      // would still compile yet wire the fields to the wrong views.
      return new FragmentAddGarvoriaDetailsBinding((FrameLayout) rootView, toolbarLayout, garvoriaCard, ageInput, ageError, ageTextInput, ageTextError, mobileInput, mobileError, countrySpinner, continueButton, loadingView);
    }
    // For example, if mobile_error is missing, every earlier lookup succeeds, id is left at
    // R.id.mobile_error, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
