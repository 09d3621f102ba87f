package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.firsthulltrains.R;

/**
 * Binding of bottom: the help line at the bottom of the progress screen, under a divider.
 */
public final class BottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private BottomBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomBinding bind(@NonNull View rootView) {
    // The layout has no views with ids, so only the root is bound.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new BottomBinding((LinearLayout) rootView);
  }
}
