/*
 * Maps the railcard_details layout onto typed fields, including two nested bindings for the header
 * and the card summary. inflate creates the layout and passes its root to bind. bind checks the
 * thirteen child ids one by one in a fixed order and builds the instance only when all of them are
 * present. The first absent id stops the search and is reported by resource name in a
 * NullPointerException.
 */
package databinding;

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
import app.bindings.PurchaseBackHeaderBinding;
import app.bindings.PurchaseCardSummaryBinding;
import com.firsthulltrains.R;

/**
 * Binding of railcard_details: the railcard buyer's title, names and email, with an error line under each input.
 */
public final class RailcardDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Built by PurchaseBackHeaderBinding.bind from the included header view, rather than kept as a
   * raw View.
   */
  @NonNull
  public final PurchaseBackHeaderBinding header;

  @NonNull
  public final PurchaseCardSummaryBinding cardSummary;

  @NonNull
  public final TextView headingText;

  @NonNull
  public final TextView subheadingText;

  /**
   * Only three error TextViews exist, one for each EditText; the title spinner has none.
   */
  @NonNull
  public final Spinner titleSpinner;

  @NonNull
  public final EditText firstNameInput;

  @NonNull
  public final TextView firstNameError;

  @NonNull
  public final EditText lastNameInput;

  @NonNull
  public final TextView lastNameError;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final TextView emailError;

  @NonNull
  public final Button continueButton;

  /**
   * Typed only as View, so any view class may carry progress_view in the layout.
   */
  @NonNull
  public final View progressView;

  private RailcardDetailsBinding(@NonNull FrameLayout rootView, @NonNull PurchaseBackHeaderBinding header, @NonNull PurchaseCardSummaryBinding cardSummary, @NonNull TextView headingText, @NonNull TextView subheadingText, @NonNull Spinner titleSpinner, @NonNull EditText firstNameInput, @NonNull TextView firstNameError, @NonNull EditText lastNameInput, @NonNull TextView lastNameError, @NonNull EditText emailInput, @NonNull TextView emailError, @NonNull Button continueButton, @NonNull View progressView) {
    this.rootView = rootView;
    this.header = header;
    this.cardSummary = cardSummary;
    this.headingText = headingText;
    this.subheadingText = subheadingText;
    this.titleSpinner = titleSpinner;
    this.firstNameInput = firstNameInput;
    this.firstNameError = firstNameError;
    this.lastNameInput = lastNameInput;
    this.lastNameError = lastNameError;
    this.emailInput = emailInput;
    this.emailError = emailError;
    this.continueButton = continueButton;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RailcardDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching even when a parent is given. The explicit addView below does the
    // attaching, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.railcard_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RailcardDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before every lookup, so a break out of missingId leaves the id of the first
      // absent view for the message below.
      id = R.id.header;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // The nested bind runs as soon as the header is found and before any later lookup, so
      // whatever it does on a bad header layout happens ahead of the checks for heading_text
      // onward.
      PurchaseBackHeaderBinding header = PurchaseBackHeaderBinding.bind(headerView);

      id = R.id.card_summary;
      View cardSummaryView = ViewBindings.findChildViewById(rootView, id);
      if (cardSummaryView == null) {
        break missingId;
      }
      PurchaseCardSummaryBinding cardSummary = PurchaseCardSummaryBinding.bind(cardSummaryView);

      id = R.id.heading_text;
      TextView headingText = ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      id = R.id.subheading_text;
      TextView subheadingText = ViewBindings.findChildViewById(rootView, id);
      if (subheadingText == null) {
        break missingId;
      }

      id = R.id.title_spinner;
      Spinner titleSpinner = ViewBindings.findChildViewById(rootView, id);
      if (titleSpinner == null) {
        break missingId;
      }

      id = R.id.first_name_input;
      EditText firstNameInput = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInput == null) {
        break missingId;
      }

      id = R.id.first_name_error;
      TextView firstNameError = ViewBindings.findChildViewById(rootView, id);
      if (firstNameError == null) {
        break missingId;
      }

      id = R.id.last_name_input;
      EditText lastNameInput = ViewBindings.findChildViewById(rootView, id);
      if (lastNameInput == null) {
        break missingId;
      }

      id = R.id.last_name_error;
      TextView lastNameError = ViewBindings.findChildViewById(rootView, id);
      if (lastNameError == null) {
        break missingId;
      }

      id = R.id.email_input;
      EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.email_error;
      TextView emailError = ViewBindings.findChildViewById(rootView, id);
      if (emailError == null) {
        break missingId;
      }

      id = R.id.continue_button;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.progress_view;
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The root cast to FrameLayout fails with ClassCastException if railcard_details has another
      // root type.
      return new RailcardDetailsBinding((FrameLayout) rootView, header, cardSummary, headingText, subheadingText, titleSpinner, firstNameInput, firstNameError, lastNameInput, lastNameError, emailInput, emailError, continueButton, progressView);
    }
    // Turns the numeric id into its full resource name, in the package:type/entry form, so the
    // thrown message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
