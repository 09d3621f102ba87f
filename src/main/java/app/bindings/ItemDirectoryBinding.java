/*
 * Inflates item_directory, or takes a root that is already inflated, and resolves three ImageViews
 * and two TextViews into final fields in one pass through bind. The ids are read from
 * ResourceIdsPrimary rather than R.id, so each one must equal the id the inflated layout gives
 * that view, or bind reports the view as missing.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firsthulltrains.R;

import app.resources.ResourceIdsPrimary;

/**
 * Binding for item_directory: one directory row with its icon, title, hint icon, badge and action icon.
 */
public final class ItemDirectoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView hintIcon;

  @NonNull
  public final TextView badge;

  @NonNull
  public final ImageView actionIcon;

  private ItemDirectoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull TextView title, @NonNull ImageView hintIcon, @NonNull TextView badge, @NonNull ImageView actionIcon) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
    this.hintIcon = hintIcon;
    this.badge = badge;
    this.actionIcon = actionIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). The returned root has no parent and no layout params
    // from one, and the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_directory, parent, false);
    // Only reached when attachToParent is true, and parent must then be non-null or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDirectoryBinding bind(@NonNull View rootView) {
    int id;
    // The order is icon, title, hintIcon, badge, actionIcon, and id is set before each search. A
    // break therefore names the first absent view. A view that is present but of the wrong type
    // throws ClassCastException at its assignment instead.
    missingId: {
      id = ResourceIdsPrimary.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.hintIcon;
      ImageView hintIcon = ViewBindings.findChildViewById(rootView, id);
      if (hintIcon == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.badge;
      TextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.actionIcon;
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      return new ItemDirectoryBinding((LinearLayout) rootView, icon, title, hintIcon, badge, actionIcon);
    }
    // Runs only after a break. It converts the remembered id to its resource name so the exception
    // text names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
