/*
 * Binds the text_with_icon layout, a FrameLayout holding a container, an icon and a text. Other
 * bindings reuse it for included rows, as ListEmptyViewBinding does for its three extra info rows.
 * inflate creates a fresh copy, while bind wraps an existing one and throws when a child id is
 * absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.firsthulltrains.R;

/**
 * Final fields are set only through bind, so every instance has all three views.
 */
public final class TextWithIconBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout textWithIconContainer;

  @NonNull
  public final ImageView textInfoIcon;

  @NonNull
  public final TextView textInfoTxt;

  private TextWithIconBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout textWithIconContainer, @NonNull ImageView textInfoIcon, @NonNull TextView textInfoTxt) {
    this.rootView = rootView;
    this.textWithIconContainer = textWithIconContainer;
    this.textInfoIcon = textInfoIcon;
    this.textInfoTxt = textInfoTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextWithIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a true attachToParent adds it afterwards and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.text_with_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextWithIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is checked first. findChildViewById searches below the root, so the
      // FrameLayout root itself can never match these ids.
      id = R.id.text_with_icon_container;
      LinearLayout textWithIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (textWithIconContainer == null) {
        break missingId;
      }

      id = R.id.text_info_icon;
      ImageView textInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (textInfoIcon == null) {
        break missingId;
      }

      id = R.id.text_info_txt;
      TextView textInfoTxt = ViewBindings.findChildViewById(rootView, id);
      if (textInfoTxt == null) {
        break missingId;
      }

      return new TextWithIconBinding((FrameLayout) rootView, textWithIconContainer, textInfoIcon, textInfoTxt);
    }
    // Reached only via break; id then holds the first of the three ids that had no view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
