/*
 * Binds the screen frame layout: a ConstraintLayout root holding a header, bound through
 * ItemHeaderBinding, and a FrameLayout content area. inflate builds the tree without attaching,
 * adds it to parent only when asked and calls bind, which finds the header first, then the
 * frame_content id, and throws a NullPointerException naming whichever id is missing first.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ArrowPosition;
import app.resources.ResourceIdsPrimary;

public final class ScreenFrameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemHeaderBinding headerBinding;

  @NonNull
  public final FrameLayout contentFrame;

  private ScreenFrameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemHeaderBinding headerBinding, @NonNull FrameLayout contentFrame) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.contentFrame = contentFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ArrowPosition.screen_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenFrameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIdsPrimary.header;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      ItemHeaderBinding binding_headerBinding = ItemHeaderBinding.bind(headerBinding);

      // The header's own bind has already run, so a header with missing children fails before this
      // frame lookup.
      id = ResourceIdsPrimary.frame_content;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // The cast holds only while the layout's root is a ConstraintLayout; a different root type
      // throws ClassCastException.
      return new ScreenFrameBinding((ConstraintLayout) rootView, binding_headerBinding,
          contentFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
