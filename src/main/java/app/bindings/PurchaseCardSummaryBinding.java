/*
 * Binds the purchase_card_summary layout and exposes its image, three text views and cancel button
 * as final fields. inflate builds the view tree and hands its root to bind. bind looks up each
 * child by id in a fixed order and either returns a complete binding or throws, so a binding never
 * holds a partly filled set of views.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.firsthulltrains.R;

/**
 * Binding of purchase_card_summary: the railcard being bought, its duration and price, and a button to choose another.
 */
public final class PurchaseCardSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final TextView cardNameText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final Button cancelButton;

  private PurchaseCardSummaryBinding(@NonNull LinearLayout rootView, @NonNull ImageView cardImage, @NonNull TextView cardNameText, @NonNull TextView durationText, @NonNull TextView priceText, @NonNull Button cancelButton) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.cardNameText = cardNameText;
    this.durationText = durationText;
    this.priceText = priceText;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseCardSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.purchase_card_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseCardSummaryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break out of this block leaves id
    // naming the first missing view. If both duration_text and price_text were absent, the error
    // would name duration_text because it is checked first.
    missingId: {
      id = R.id.card_image;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.card_name_text;
      TextView cardNameText = ViewBindings.findChildViewById(rootView, id);
      if (cardNameText == null) {
        break missingId;
      }

      id = R.id.duration_text;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. A root of another type fails here
      // with a ClassCastException rather than the missing-view error.
      return new PurchaseCardSummaryBinding((LinearLayout) rootView, cardImage, cardNameText, durationText, priceText, cancelButton);
    }
    // getResourceName returns the full name in package:type/entry form, so for that view the
    // message ends in something like package:id/card_name_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
