/*
 * Finds the views of the add-purchase-details layout by id and keeps them in final fields, so
 * callers reach them without lookups. inflate builds the layout and hands its root to bind. bind
 * looks up every child in a fixed order and wraps the four included layouts in their own bindings.
 * The first id not found ends the lookup, and bind throws a NullPointerException naming that id's
 * resource, so a binding exists only when every view was found.
 */
package com.selridex.myaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.bindings.PurchaseDetailsHeaderBinding;
import com.firsthulltrains.R;

/**
 * Binding of fragment_add_purchase_details: the railcard holder's proof of identity and photo, with a preview of the railcard.
 */
public final class FragmentAddPurchaseDetailsBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; it is private, so only that accessor exposes it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PurchaseDetailsHeaderBinding toolbar;

  @NonNull
  public final PurchaseHoloSummaryBinding garvoriaSummary;

  @NonNull
  public final PurchaseIdentityDetailsBinding details;

  @NonNull
  public final LinearLayout uploadPrompt;

  @NonNull
  public final TextView photoInstructionText;

  @NonNull
  public final LinearLayout previewSection;

  @NonNull
  public final PurchasePhotoCardBinding card;

  @NonNull
  public final LinearLayout retakeSection;

  @NonNull
  public final Button uploadOtherPhotoButton;

  @NonNull
  public final TextView imageMissingError;

  @NonNull
  public final TextView guidelineText;

  @NonNull
  public final Button guidelineButton;

  @NonNull
  public final Button nextButton;

  /**
   * Private: instances come only from bind, which passes every view already found and non-null.
   */
  private FragmentAddPurchaseDetailsBinding(@NonNull LinearLayout rootView, @NonNull PurchaseDetailsHeaderBinding toolbar, @NonNull PurchaseHoloSummaryBinding garvoriaSummary, @NonNull PurchaseIdentityDetailsBinding details, @NonNull LinearLayout uploadPrompt, @NonNull TextView photoInstructionText, @NonNull LinearLayout previewSection, @NonNull PurchasePhotoCardBinding card, @NonNull LinearLayout retakeSection, @NonNull Button uploadOtherPhotoButton, @NonNull TextView imageMissingError, @NonNull TextView guidelineText, @NonNull Button guidelineButton, @NonNull Button nextButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.garvoriaSummary = garvoriaSummary;
    this.details = details;
    this.uploadPrompt = uploadPrompt;
    this.photoInstructionText = photoInstructionText;
    this.previewSection = previewSection;
    this.card = card;
    this.retakeSection = retakeSection;
    this.uploadOtherPhotoButton = uploadOtherPhotoButton;
    this.imageMissingError = imageMissingError;
    this.guidelineText = guidelineText;
    this.guidelineButton = guidelineButton;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddPurchaseDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToParent false so the call returns the layout's own root (taking the
    // parent's layout params) instead of the parent. The root is added by hand next, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_purchase_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddPurchaseDetailsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Every break out of this labelled block skips the return and lands on the throw below.
    missingId: {
      id = R.id.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // An included layout: its own bind checks its children and may throw for one of them before
      // the lookups below run.
      PurchaseDetailsHeaderBinding toolbar = PurchaseDetailsHeaderBinding.bind(toolbarView);

      id = R.id.garvoria_summary;
      View garvoriaSummaryView = ViewBindings.findChildViewById(rootView, id);
      if (garvoriaSummaryView == null) {
        break missingId;
      }
      PurchaseHoloSummaryBinding garvoriaSummary = PurchaseHoloSummaryBinding.bind(garvoriaSummaryView);

      id = R.id.details;
      View detailsView = ViewBindings.findChildViewById(rootView, id);
      if (detailsView == null) {
        break missingId;
      }
      PurchaseIdentityDetailsBinding details = PurchaseIdentityDetailsBinding.bind(detailsView);

      // Plain views are found with their concrete type directly; a view of the wrong type would
      // fail at the assignment with a ClassCastException, not with the missing-view error.
      id = R.id.upload_prompt;
      LinearLayout uploadPrompt = ViewBindings.findChildViewById(rootView, id);
      if (uploadPrompt == null) {
        break missingId;
      }

      id = R.id.photo_instruction_text;
      TextView photoInstructionText = ViewBindings.findChildViewById(rootView, id);
      if (photoInstructionText == null) {
        break missingId;
      }

      id = R.id.preview_section;
      LinearLayout previewSection = ViewBindings.findChildViewById(rootView, id);
      if (previewSection == null) {
        break missingId;
      }

      id = R.id.card;
      View cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }
      PurchasePhotoCardBinding card = PurchasePhotoCardBinding.bind(cardView);

      id = R.id.retake_section;
      LinearLayout retakeSection = ViewBindings.findChildViewById(rootView, id);
      if (retakeSection == null) {
        break missingId;
      }

      id = R.id.upload_other_photo_button;
      Button uploadOtherPhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadOtherPhotoButton == null) {
        break missingId;
      }

      id = R.id.image_missing_error;
      TextView imageMissingError = ViewBindings.findChildViewById(rootView, id);
      if (imageMissingError == null) {
        break missingId;
      }

      id = R.id.guideline_text;
      TextView guidelineText = ViewBindings.findChildViewById(rootView, id);
      if (guidelineText == null) {
        break missingId;
      }

      id = R.id.guideline_button;
      Button guidelineButton = ViewBindings.findChildViewById(rootView, id);
      if (guidelineButton == null) {
        break missingId;
      }

      // Checked last, so it is reported missing only when every earlier view was found.
      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's root element must be one or this throws
      // ClassCastException.
      return new FragmentAddPurchaseDetailsBinding((LinearLayout) rootView, toolbar, garvoriaSummary, details, uploadPrompt, photoInstructionText, previewSection, card, retakeSection, uploadOtherPhotoButton, imageMissingError, guidelineText, guidelineButton, nextButton);
    }
    // getResourceName gives package:type/entry; for example, a missing next button gives a message
    // ending in ':id/next_button' after the package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
