/*
 * Binds an inflated layout with a FrameLayout root and one required MaterialTextView child, id
 * text. Every construction path leads through bind: the parameterless-parent inflate forwards to
 * the full one, which inflates and optionally attaches before calling bind. A missing child ends
 * in NullPointerException carrying its resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.firsthulltrains.R;
import com.google.android.material.textview.MaterialTextView;

public final class LinkableTextViewHalfBlockBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialTextView text;

  private LinkableTextViewHalfBlockBinding(@NonNull FrameLayout rootView, @NonNull MaterialTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkableTextViewHalfBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with a null parent and no attach, so the root gets no parent layout params and the
    // caller is responsible for placing it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkableTextViewHalfBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false always yields the layout's own root, which bind casts.
    // Adding to parent is a separate step and throws if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.linkable_text_view_half_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkableTextViewHalfBlockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text;
      MaterialTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Reached only once text was found; the root cast throws ClassCastException unless the
      // layout's top view is a FrameLayout.
      return new LinkableTextViewHalfBlockBinding((FrameLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
