/*
 * Gives typed access to the views of the container layout, whose FrameLayout root holds a header
 * and a footer that are each wrapped in their own nested binding. inflate builds the view tree,
 * adds it to the parent only when asked, and always finishes in bind. bind looks up each required
 * child in a fixed order and either returns a complete binding or throws a NullPointerException
 * naming the first id it could not find.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ArrowPosition;
import app.resources.ResourceIdsPrimary;

public final class ContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ItemHeaderBinding headerBinding;

  @NonNull
  public final FooterBinding footerBinding;

  private ContainerBinding(@NonNull FrameLayout rootView, @NonNull ItemHeaderBinding headerBinding,
      @NonNull FooterBinding footerBinding) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.footerBinding = footerBinding;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which is
    // the view bind needs; attaching afterwards with addView keeps that. A null parent works only
    // when attachToParent is false.
    View root = inflater.inflate(ArrowPosition.container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIdsPrimary.header;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      ItemHeaderBinding binding_headerBinding = ItemHeaderBinding.bind(headerBinding);

      id = ResourceIdsPrimary.footer;
      View footerBinding = ViewBindings.findChildViewById(rootView, id);
      if (footerBinding == null) {
        break missingId;
      }
      FooterBinding binding_footerBinding = FooterBinding.bind(footerBinding);

      return new ContainerBinding((FrameLayout) rootView, binding_headerBinding,
          binding_footerBinding);
    }
    // id still holds the last id tried, so the message names the view where the lookup chain
    // stopped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
