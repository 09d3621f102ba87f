/*
 * Binds a toolbar layout whose root is itself a Toolbar containing a second, inner Toolbar. bind
 * looks up the inner one and throws with R.id.toolbar when it is absent; getRoot returns the outer
 * one. The same bind is also called by TicketsTabLayoutBinding for its included toolbar.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.firsthulltrains.R;

/**
 * Binding of view_tickets_toolbar: the tickets tab's title bar (root) and its inner toolbar.
 */
public final class TicketsToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar toolbar;

  private TicketsToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_tickets_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsToolbarBinding bind(@NonNull View rootView) {
    // findChildViewById searches only the children of rootView, so the outer Toolbar never matches
    // itself even if it carries the same id.
    Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
    if (toolbar == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.toolbar));
    }
    // The cast requires the root to be a Toolbar; any other root type throws ClassCastException
    // here.
    return new TicketsToolbarBinding((Toolbar) rootView, toolbar);
  }
}
