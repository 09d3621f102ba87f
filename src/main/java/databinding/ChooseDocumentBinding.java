/*
 * Binds choose_document, whose root is a ScrollView, to typed fields for the toolbar, the garvoria
 * summary, the date-of-birth field, the spYear and error texts, three radio buttons and the
 * continue button. inflate creates the layout and calls bind. bind looks up each child under the
 * root in field order, wraps the toolbar and the summary in their own bindings, and builds this
 * binding only when every lookup succeeds. The first missing view ends binding with a
 * NullPointerException that names its resource ID.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.bindings.PurchaseGarvoriaSummaryBinding;
import com.firsthulltrains.R;

/**
 * Binding of choose_document: the railcard holder's date of birth and the proof of identity they will give.
 */
public final class ChooseDocumentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final PurchaseToolbarBinding toolbar;

  @NonNull
  public final PurchaseGarvoriaSummaryBinding garvoriaSummary;

  /**
   * Held as a plain View, so a view of any type with this ID binds.
   */
  @NonNull
  public final View dateOfBirthField;

  @NonNull
  public final TextView spYear;

  @NonNull
  public final TextView tvError;

  /**
   * The three radio buttons are bound separately; whether they exclude each other depends on the
   * layout, not on this class.
   */
  @NonNull
  public final RadioButton rbPassport;

  @NonNull
  public final RadioButton rbDriving;

  @NonNull
  public final RadioButton rbEea;

  @NonNull
  public final Button btnContinue;

  private ChooseDocumentBinding(@NonNull ScrollView rootView, @NonNull PurchaseToolbarBinding toolbar, @NonNull PurchaseGarvoriaSummaryBinding garvoriaSummary, @NonNull View dateOfBirthField, @NonNull TextView spYear, @NonNull TextView tvError, @NonNull RadioButton rbPassport, @NonNull RadioButton rbDriving, @NonNull RadioButton rbEea, @NonNull Button btnContinue) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.garvoriaSummary = garvoriaSummary;
    this.dateOfBirthField = dateOfBirthField;
    this.spYear = spYear;
    this.tvError = tvError;
    this.rbPassport = rbPassport;
    this.rbDriving = rbDriving;
    this.rbEea = rbEea;
    this.btnContinue = btnContinue;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root gets its layout params from parent but is attached only by the addView below;
    // attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.choose_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseDocumentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id set to that lookup's ID, which skips the
    // return.
    missingId: {
      id = R.id.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // The nested bind checks the toolbar's own children and can throw for one of them before the
      // next lookup here runs.
      PurchaseToolbarBinding toolbar = PurchaseToolbarBinding.bind(toolbarView);

      id = R.id.garvoria_summary;
      View garvoriaSummaryView = ViewBindings.findChildViewById(rootView, id);
      if (garvoriaSummaryView == null) {
        break missingId;
      }
      PurchaseGarvoriaSummaryBinding garvoriaSummary = PurchaseGarvoriaSummaryBinding.bind(garvoriaSummaryView);

      id = R.id.date_of_birth_field;
      View dateOfBirthField = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthField == null) {
        break missingId;
      }

      id = R.id.sp_year;
      TextView spYear = ViewBindings.findChildViewById(rootView, id);
      if (spYear == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.rb_passport;
      RadioButton rbPassport = ViewBindings.findChildViewById(rootView, id);
      if (rbPassport == null) {
        break missingId;
      }

      id = R.id.rb_driving;
      RadioButton rbDriving = ViewBindings.findChildViewById(rootView, id);
      if (rbDriving == null) {
        break missingId;
      }

      id = R.id.rb_eea;
      RadioButton rbEea = ViewBindings.findChildViewById(rootView, id);
      if (rbEea == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ScrollView; any other root type throws
      // ClassCastException.
      return new ChooseDocumentBinding((ScrollView) rootView, toolbar, garvoriaSummary, dateOfBirthField, spYear, tvError, rbPassport, rbDriving, rbEea, btnContinue);
    }
    // For example, if rb_driving is absent, the message ends with its resource name, such as
    // <package>:id/rb_driving.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
