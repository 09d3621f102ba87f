/*
 * Inflates garvoria_details, or takes a root that is already inflated, and resolves the included
 * back header and twelve child views into final fields, with every lookup done in bind. The
 * benefit rows and the proof section are typed only as View, so bind accepts any widget there and
 * callers get only View-level operations on them without casting. inflate builds the tree and
 * defers to bind, and the private constructor is called only from bind.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.firsthulltrains.R;

/**
 * Binding of garvoria_details: a railcard type's benefits, the proof the buyer needs, and a button per duration and price.
 */
public final class GarvoriaDetailsBinding implements ViewBinding {
  /**
   * bind casts the root to ScrollView, so a layout whose root is another type throws
   * ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Built by PurchaseBackHeaderBinding.bind from the view found under R.id.header.
   */
  @NonNull
  public final PurchaseBackHeaderBinding header;

  @NonNull
  public final TextView cardTitleText;

  @NonNull
  public final TextView firstBenefitText;

  @NonNull
  public final TextView secondBenefitText;

  /**
   * Typed as plain View, so bind requires only that a view with this id exists and checks no
   * subclass. The same holds for fourthBenefitRow and proofSection.
   */
  @NonNull
  public final View thirdBenefitRow;

  @NonNull
  public final TextView thirdBenefitText;

  @NonNull
  public final View fourthBenefitRow;

  @NonNull
  public final TextView fourthBenefitText;

  @NonNull
  public final View proofSection;

  @NonNull
  public final TextView proofText;

  @NonNull
  public final Button firstDurationButton;

  @NonNull
  public final Button secondDurationButton;

  @NonNull
  public final Button termsButton;

  private GarvoriaDetailsBinding(@NonNull ScrollView rootView, @NonNull PurchaseBackHeaderBinding header, @NonNull TextView cardTitleText, @NonNull TextView firstBenefitText, @NonNull TextView secondBenefitText, @NonNull View thirdBenefitRow, @NonNull TextView thirdBenefitText, @NonNull View fourthBenefitRow, @NonNull TextView fourthBenefitText, @NonNull View proofSection, @NonNull TextView proofText, @NonNull Button firstDurationButton, @NonNull Button secondDurationButton, @NonNull Button termsButton) {
    this.rootView = rootView;
    this.header = header;
    this.cardTitleText = cardTitleText;
    this.firstBenefitText = firstBenefitText;
    this.secondBenefitText = secondBenefitText;
    this.thirdBenefitRow = thirdBenefitRow;
    this.thirdBenefitText = thirdBenefitText;
    this.fourthBenefitRow = fourthBenefitRow;
    this.fourthBenefitText = fourthBenefitText;
    this.proofSection = proofSection;
    this.proofText = proofText;
    this.firstDurationButton = firstDurationButton;
    this.secondDurationButton = secondDurationButton;
    this.termsButton = termsButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static GarvoriaDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach is passed as false so that the inflater uses parent only for layout params; the view
    // is added to parent below only when attachToParent is true, and that case needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.garvoria_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GarvoriaDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: header, title, the benefit rows and their texts, proof, the
    // two duration buttons, then terms. Since id is updated before each search, a break always
    // reports the first view in that order that is absent.
    missingId: {
      id = R.id.header;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      PurchaseBackHeaderBinding header = PurchaseBackHeaderBinding.bind(headerView);

      id = R.id.card_title_text;
      // The generic lookup result is cast to TextView at this assignment. A view with this id but
      // of another type therefore throws ClassCastException instead of taking the missing-id path.
      TextView cardTitleText = ViewBindings.findChildViewById(rootView, id);
      if (cardTitleText == null) {
        break missingId;
      }

      id = R.id.first_benefit_text;
      TextView firstBenefitText = ViewBindings.findChildViewById(rootView, id);
      if (firstBenefitText == null) {
        break missingId;
      }

      id = R.id.second_benefit_text;
      TextView secondBenefitText = ViewBindings.findChildViewById(rootView, id);
      if (secondBenefitText == null) {
        break missingId;
      }

      id = R.id.third_benefit_row;
      View thirdBenefitRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdBenefitRow == null) {
        break missingId;
      }

      id = R.id.third_benefit_text;
      TextView thirdBenefitText = ViewBindings.findChildViewById(rootView, id);
      if (thirdBenefitText == null) {
        break missingId;
      }

      id = R.id.fourth_benefit_row;
      View fourthBenefitRow = ViewBindings.findChildViewById(rootView, id);
      if (fourthBenefitRow == null) {
        break missingId;
      }

      id = R.id.fourth_benefit_text;
      TextView fourthBenefitText = ViewBindings.findChildViewById(rootView, id);
      if (fourthBenefitText == null) {
        break missingId;
      }

      id = R.id.proof_section;
      View proofSection = ViewBindings.findChildViewById(rootView, id);
      if (proofSection == null) {
        break missingId;
      }

      id = R.id.proof_text;
      TextView proofText = ViewBindings.findChildViewById(rootView, id);
      if (proofText == null) {
        break missingId;
      }

      id = R.id.first_duration_button;
      Button firstDurationButton = ViewBindings.findChildViewById(rootView, id);
      if (firstDurationButton == null) {
        break missingId;
      }

      id = R.id.second_duration_button;
      Button secondDurationButton = ViewBindings.findChildViewById(rootView, id);
      if (secondDurationButton == null) {
        break missingId;
      }

      id = R.id.terms_button;
      Button termsButton = ViewBindings.findChildViewById(rootView, id);
      if (termsButton == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups, the header and the twelve child views, have found
      // their views.
      return new GarvoriaDetailsBinding((ScrollView) rootView, header, cardTitleText, firstBenefitText, secondBenefitText, thirdBenefitRow, thirdBenefitText, fourthBenefitRow, fourthBenefitText, proofSection, proofText, firstDurationButton, secondDurationButton, termsButton);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, so a
    // missing terms_button is reported by that resource name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
