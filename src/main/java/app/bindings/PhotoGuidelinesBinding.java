/*
 * Inflates photo_guidelines, or takes a root that is already inflated, and resolves the included
 * purchase header, wrapped in its own binding, plus one TextView. The header is looked up first,
 * so a layout that lacks both views reports only the header id.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.firsthulltrains.R;

/**
 * Binding of photo_guidelines: how to take the railcard holder's photo.
 */
public final class PhotoGuidelinesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PurchaseHeaderBinding header;

  @NonNull
  public final TextView guidelinesText;

  private PhotoGuidelinesBinding(@NonNull LinearLayout rootView, @NonNull PurchaseHeaderBinding header, @NonNull TextView guidelinesText) {
    this.rootView = rootView;
    this.header = header;
    this.guidelinesText = guidelinesText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoGuidelinesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.photo_guidelines, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoGuidelinesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      // Only the header's root view is located here. The views inside it are resolved by
      // PurchaseHeaderBinding.bind on the next line.
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates out of this call, so this binding is
      // never built with a broken header.
      PurchaseHeaderBinding header = PurchaseHeaderBinding.bind(headerView);

      id = R.id.guidelines_text;
      TextView guidelinesText = ViewBindings.findChildViewById(rootView, id);
      if (guidelinesText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both lookups have
      // succeeded.
      return new PhotoGuidelinesBinding((LinearLayout) rootView, header, guidelinesText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
