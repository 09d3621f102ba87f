/*
 * Binds the purchase_footer layout, a LinearLayout with a photo, a title and a change button. bind
 * looks them up in that order and builds the binding only when all three exist, throwing with the
 * first missing id otherwise.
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
 * Binding of purchase_footer: the railcard being bought, with its picture and a button to change it.
 */
public final class FooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView photoView;

  /**
   * Bound from R.id.footer_title, not R.id.title; renaming either this field or the id in the
   * layout needs the lookup below kept in step.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final Button changeButton;

  private FooterBinding(@NonNull LinearLayout rootView, @NonNull ImageView photoView, @NonNull TextView title, @NonNull Button changeButton) {
    this.rootView = rootView;
    this.photoView = photoView;
    this.title = title;
    this.changeButton = changeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.purchase_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.photo_view;
      // findChildViewById is generic, so the ImageView cast happens at this assignment; a view of
      // another type under this id raises ClassCastException rather than the missing-view error.
      ImageView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.footer_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.change_button;
      Button changeButton = ViewBindings.findChildViewById(rootView, id);
      if (changeButton == null) {
        break missingId;
      }

      return new FooterBinding((LinearLayout) rootView, photoView, title, changeButton);
    }
    // Reached only through a break, so id holds the failing lookup; with change_button absent the
    // message names change_button even though the other two were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
