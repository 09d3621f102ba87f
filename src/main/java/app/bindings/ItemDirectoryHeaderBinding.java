/*
 * Wraps a layout whose root is itself the single bound view, so bind does no child lookup and only
 * checks the root and casts it.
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
 * Binding for item_directory_header: a section header of the directory, a single TextView.
 */
public final class ItemDirectoryHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemDirectoryHeaderBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDirectoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), which gives a parentless root that the caller must
    // add itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDirectoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_directory_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDirectoryHeaderBinding bind(@NonNull View rootView) {
    // The check runs despite @NonNull, so a null root fails at once with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root must be a TextView; a root of any other type throws ClassCastException.
    return new ItemDirectoryHeaderBinding((TextView) rootView);
  }
}
