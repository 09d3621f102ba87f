/*
 * Inflates railcards_garvoria_item, or takes a root that is already inflated, and resolves one
 * ImageView and one ToggleButton into final fields. bind does both lookups and is the only place
 * an instance is built. The one-argument inflate produces a detached row.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firsthulltrains.R;

/**
 * Binding for railcards_garvoria_item: one railcard of the railcard list, with its default-card
 * toggle and the tick that marks the default card.
 */
public final class GarvoriaItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView selectedIcon;

  /**
   * Looked up under R.id.toggleButton1, so the layout id and this field name differ.
   */
  @NonNull
  public final ToggleButton toggleButton;

  private GarvoriaItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView selectedIcon,
      @NonNull ToggleButton toggleButton) {
    this.rootView = rootView;
    this.selectedIcon = selectedIcon;
    this.toggleButton = toggleButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GarvoriaItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from. The root's layout_
    // attributes are dropped, and the container the row is later added to supplies default params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GarvoriaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.railcards_garvoria_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GarvoriaItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.selectedIcon;
      ImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      id = R.id.toggleButton1;
      ToggleButton toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      // A layout whose root is not a FrameLayout throws ClassCastException here, after both child
      // lookups have succeeded.
      return new GarvoriaItemBinding((FrameLayout) rootView, selectedIcon, toggleButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
