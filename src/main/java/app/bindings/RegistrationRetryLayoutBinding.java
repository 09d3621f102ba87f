/*
 * Binds registration_retry_layout to a message text view and a retry button. Either inflate
 * overload ends in bind. bind locates both views below the LinearLayout root and builds the
 * binding, or throws a NullPointerException naming the first view it did not find.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firsthulltrains.R;

/**
 * Binding for registration_retry_layout: a message and a button that tries again.
 */
public final class RegistrationRetryLayoutBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView retryMessage;

  @NonNull
  public final android.widget.Button retryButton;

  private RegistrationRetryLayoutBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView retryMessage, @NonNull android.widget.Button retryButton) {
    this.rootView = rootView;
    this.retryMessage = retryMessage;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationRetryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view: with no parent there are no layout params from a container,
    // and nothing is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationRetryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is never asked to attach; the step below does that, and it requires parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.registration_retry_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationRetryLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {

      // retryMessage is checked first, so a layout missing both views reports retryMessage.
      id = R.id.retryMessage;
      android.widget.TextView retryMessage = ViewBindings.findChildViewById(rootView, id);
      if (retryMessage == null) {
        break missingId;
      }


      id = R.id.retryButton;
      android.widget.Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }


      // Reached only when both lookups succeed, so the binding's non-null fields hold for every
      // instance.
      return new RegistrationRetryLayoutBinding((android.widget.LinearLayout) rootView, retryMessage, retryButton);
    }

    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
