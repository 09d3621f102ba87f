/*
 * Wraps a layout whose root is the one TextView, so bind only null-checks the root and casts it,
 * and inflate adds nothing beyond the optional attach.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.firsthulltrains.R;

/**
 * Binding for item_text: a row that is a single TextView.
 */
public final class ItemTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemTextBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the root comes back without a parent and without
    // layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextBinding bind(@NonNull View rootView) {
    // An explicit check despite @NonNull, so a null root fails at once with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any type other than TextView throws ClassCastException.
    return new ItemTextBinding((TextView) rootView);
  }
}
