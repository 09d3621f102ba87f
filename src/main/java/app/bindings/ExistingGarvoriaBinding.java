/*
 * Binds the existing_garvoria layout, a ScrollView whose header and railcard item are included
 * layouts with their own bindings, beside a question, yes and no check boxes and a continue
 * button. bind resolves the six children in order, handing each included view to its own binding
 * class, and throws naming the first id it cannot find; inflate builds the tree and delegates to
 * bind.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.firsthulltrains.R;

/**
 * Binding of existing_garvoria: the railcard being bought and whether the buyer already holds one that is still in date.
 */
public final class ExistingGarvoriaBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * A binding object, not a view: the header's own children are reached through its fields.
   */
  @NonNull
  public final PurchaseDetailsHeaderBinding header;

  @NonNull
  public final PurchaseGarvoriaItemBinding garvoriaItem;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final CheckBox yesCheckBox;

  @NonNull
  public final CheckBox noCheckBox;

  @NonNull
  public final Button continueButton;

  private ExistingGarvoriaBinding(@NonNull ScrollView rootView, @NonNull PurchaseDetailsHeaderBinding header, @NonNull PurchaseGarvoriaItemBinding garvoriaItem, @NonNull TextView questionText, @NonNull CheckBox yesCheckBox, @NonNull CheckBox noCheckBox, @NonNull Button continueButton) {
    this.rootView = rootView;
    this.header = header;
    this.garvoriaItem = garvoriaItem;
    this.questionText = questionText;
    this.yesCheckBox = yesCheckBox;
    this.noCheckBox = noCheckBox;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExistingGarvoriaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the new root, which bind needs;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.existing_garvoria, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExistingGarvoriaBinding bind(@NonNull View rootView) {
    int id;
    // Every break from this block skips the return and lands on the throw, with id still set to
    // the lookup that failed.
    missingId: {
      id = R.id.header;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // Runs before the later lookups, so anything it throws propagates before question_text and
      // the rest are checked.
      PurchaseDetailsHeaderBinding header = PurchaseDetailsHeaderBinding.bind(headerView);

      id = R.id.garvoria_item;
      View garvoriaItemView = ViewBindings.findChildViewById(rootView, id);
      if (garvoriaItemView == null) {
        break missingId;
      }
      PurchaseGarvoriaItemBinding garvoriaItem = PurchaseGarvoriaItemBinding.bind(garvoriaItemView);

      id = R.id.question_text;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.yes_check_box;
      CheckBox yesCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (yesCheckBox == null) {
        break missingId;
      }

      id = R.id.no_check_box;
      CheckBox noCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (noCheckBox == null) {
        break missingId;
      }

      id = R.id.continue_button;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      return new ExistingGarvoriaBinding((ScrollView) rootView, header, garvoriaItem, questionText, yesCheckBox, noCheckBox, continueButton);
    }
    // The local missingId shares its name with the label, which Java allows because labels have a
    // separate namespace. For a missing no_check_box the message ends in the full resource name,
    // of the form package:id/no_check_box.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
