/*
 * Wraps the purchase_header layout so callers reach its title and close button through fields
 * instead of lookups. inflate creates the layout and calls bind. bind requires both views to exist
 * below the root and otherwise throws, naming the one it could not find.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.firsthulltrains.R;

/**
 * Binding of purchase_header: the title and close button at the top of a railcard purchase screen.
 */
public final class PurchaseHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageButton closeButton;

  private PurchaseHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull ImageButton closeButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.purchase_header, parent, false);
    // parent must be non-null here, since attachToParent set to true leads straight to addView on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // title_text is checked before close_button, so when both are missing the exception names
      // title_text.
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the layout's root to be that type; any other root class
      // ends in a ClassCastException here.
      return new PurchaseHeaderBinding((LinearLayout) rootView, titleText, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
