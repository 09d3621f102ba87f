/*
 * Exposes the single required button of an inflated layout whose root is a FrameLayout. inflate
 * creates the tree and hands it to bind, which finds the button by id and throws
 * NullPointerException with the id's resource name if it is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.firsthulltrains.R;

/**
 * Binding of view_search_button: the search form's search button.
 */
public final class LayoutSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonSearch;

  private LayoutSearchBinding(@NonNull FrameLayout rootView, @NonNull Button buttonSearch) {
    this.rootView = rootView;
    this.buttonSearch = buttonSearch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Returns the inflated root rather than parent because attachToRoot is false. That root is
    // what bind casts to FrameLayout; attaching then happens through addView only when requested.
    View root = inflater.inflate(R.layout.view_search_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonSearch;
      Button buttonSearch = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearch == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a FrameLayout.
      return new LayoutSearchBinding((FrameLayout) rootView, buttonSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
