/*
 * Inflates the garvoria_choose_for layout, or takes a root that is already inflated, and resolves
 * the included header and five child views into final fields so callers skip repeated lookups.
 * inflate only builds the view tree and passes it to bind, which does every lookup. The
 * constructor is private and is called only from bind, so every instance has all of its views
 * present. A binding holds view references and no other state.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.firsthulltrains.R;

/**
 * Binding of garvoria_choose_for: who the railcard is for (two options) and the buy-now button.
 */
public final class GarvoriaChooseForBinding implements ViewBinding {
  /**
   * bind casts the view it is given to LinearLayout, so a root of any other type throws
   * ClassCastException before an instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built by PurchaseHeaderBinding.bind from the view found under R.id.header, so the header's own
   * views are reached through this nested binding.
   */
  @NonNull
  public final PurchaseHeaderBinding header;

  @NonNull
  public final RadioButton optionOneRadio;

  @NonNull
  public final TextView firstOptionText;

  @NonNull
  public final RadioButton optionTwoRadio;

  @NonNull
  public final TextView secondOptionText;

  @NonNull
  public final Button buyNowButton;

  private GarvoriaChooseForBinding(@NonNull LinearLayout rootView, @NonNull PurchaseHeaderBinding header, @NonNull RadioButton optionOneRadio, @NonNull TextView firstOptionText, @NonNull RadioButton optionTwoRadio, @NonNull TextView secondOptionText, @NonNull Button buyNowButton) {
    this.rootView = rootView;
    this.header = header;
    this.optionOneRadio = optionOneRadio;
    this.firstOptionText = firstOptionText;
    this.optionTwoRadio = optionTwoRadio;
    this.secondOptionText = secondOptionText;
    this.buyNowButton = buyNowButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GarvoriaChooseForBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from it without
    // adding the view, and the view is added below only on request. If attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.garvoria_choose_for, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GarvoriaChooseForBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so after any break, id still names the view that
    // was missing. The first missing view in this order is the one reported: a layout that lacks
    // option_two_radio and buy_now_button reports option_two_radio only.
    missingId: {
      id = R.id.header;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      PurchaseHeaderBinding header = PurchaseHeaderBinding.bind(headerView);

      id = R.id.option_one_radio;
      RadioButton optionOneRadio = ViewBindings.findChildViewById(rootView, id);
      if (optionOneRadio == null) {
        break missingId;
      }

      id = R.id.first_option_text;
      TextView firstOptionText = ViewBindings.findChildViewById(rootView, id);
      if (firstOptionText == null) {
        break missingId;
      }

      id = R.id.option_two_radio;
      RadioButton optionTwoRadio = ViewBindings.findChildViewById(rootView, id);
      if (optionTwoRadio == null) {
        break missingId;
      }

      id = R.id.second_option_text;
      TextView secondOptionText = ViewBindings.findChildViewById(rootView, id);
      if (secondOptionText == null) {
        break missingId;
      }

      id = R.id.buy_now_button;
      Button buyNowButton = ViewBindings.findChildViewById(rootView, id);
      if (buyNowButton == null) {
        break missingId;
      }

      return new GarvoriaChooseForBinding((LinearLayout) rootView, header, optionOneRadio, firstOptionText, optionTwoRadio, secondOptionText, buyNowButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
