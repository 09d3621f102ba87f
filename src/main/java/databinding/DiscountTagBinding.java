/*
 * Binds discount_tag, a FrameLayout holding a background view and a text, to typed fields. Either
 * inflate builds the layout and passes it to bind. bind requires both children and reports the
 * first missing one by resource name in a NullPointerException.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.firsthulltrains.R;

public final class DiscountTagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View tagBackground;

  @NonNull
  public final TextView tagText;

  private DiscountTagBinding(@NonNull FrameLayout rootView, @NonNull View tagBackground, @NonNull TextView tagText) {
    this.rootView = rootView;
    this.tagBackground = tagBackground;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscountTagBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams, so whoever adds the
    // tag to a container supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscountTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.discount_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscountTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tag_background;
      // tagBackground stays a plain View, so its type is not checked.
      View tagBackground = ViewBindings.findChildViewById(rootView, id);
      if (tagBackground == null) {
        break missingId;
      }

      id = R.id.tag_text;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      // The root cast to FrameLayout throws ClassCastException if the layout's root is another
      // type.
      return new DiscountTagBinding((FrameLayout) rootView, tagBackground, tagText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
