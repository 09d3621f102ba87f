/*
 * Binds fragment_registration, whose FrameLayout root holds a scrolling form, a view flipper with
 * the preferences, retry and message views, and a progress bar. bind resolves thirty-four children
 * in declaration order; three are included layouts handed to their own binding classes, the rest
 * are typed views. The binding is built only when every lookup succeeds, and the first missing id
 * aborts the whole bind with a NullPointerException naming it. Both inflate overloads end in bind,
 * so a missing view surfaces at inflation rather than at first use.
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
 * Binding for fragment_registration: the account registration form (title, names, email twice, mobile number with its
 * rule checklist, Nectar card, terms and privacy links) above a flipper for the preferences, retry and message views.
 */
public final class FragmentRegistrationBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast to FrameLayout happens only after every child lookup has
   * succeeded.
   */
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.ScrollView scroll;

  @NonNull
  public final android.widget.LinearLayout formFlipper;

  /**
   * Declared as plain View, so any view class under the focusHolder id satisfies the lookup.
   */
  @NonNull
  public final android.view.View focusHolder;

  @NonNull
  public final android.widget.LinearLayout registrationForm;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout titleInputLayout;

  /**
   * Its class is the app's own TitlePickerView; the view under R.id.title must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final registration.TitlePickerView title;

  /**
   * Each text field is bound as a pair: the TextInputLayout and the TextInputEditText are separate
   * lookups, and both must exist.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout firstNameInputLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText firstNameEditText;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout lastNameInputLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText lastNameEditText;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout emailInputLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText emailEditText;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout confirmEmailInputLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText confirmEmailEditText;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout mobileNumberInputLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText mobileNumberEditText;

  @NonNull
  public final android.widget.LinearLayout phoneCheckListLayout;

  /**
   * Each rule text has its own id; both must be present in the layout even when not shown, since
   * lookup ignores visibility.
   */
  @NonNull
  public final android.widget.TextView phoneNumberFormatRule1;

  @NonNull
  public final android.widget.TextView phoneNumberFormatRule2;

  @NonNull
  public final android.widget.LinearLayout passwordValidationContainer;

  @NonNull
  public final android.widget.TextView cardHint;

  /**
   * Holds a binding, not a view: the included card's children are reached through its fields.
   */
  @NonNull
  public final RegistrationNestedNectarCardBinding nestedNectarCard;

  /**
   * findViewById ignores visibility, so this view is bound even when it is gone or invisible.
   */
  @NonNull
  public final android.widget.LinearLayout hiddenDate;

  @NonNull
  public final android.widget.TextView date;

  @NonNull
  public final android.widget.CheckBox agreeTermsCheckbox;

  @NonNull
  public final android.widget.TextView termsAndConditionsLink;

  @NonNull
  public final android.widget.TextView privacyPolicyLink;

  @NonNull
  public final android.widget.TextView termsAndConditionsErrorTextView;

  @NonNull
  public final android.widget.Button registerButton;

  /**
   * The flipper and the three views after it are looked up from the root like the rest, not from
   * inside the flipper, so they are matched wherever they sit in the tree.
   */
  @NonNull
  public final android.widget.ViewFlipper contentFlipper;

  @NonNull
  public final android.widget.LinearLayout preferencesView;

  /**
   * Like messageLayout below, a nested binding created from the view found under its id.
   */
  @NonNull
  public final RegistrationRetryLayoutBinding retryLayout;

  @NonNull
  public final RegistrationMessageLayoutBinding messageLayout;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  /**
   * Private and reached only from bind, so every instance has all thirty-five references set and
   * none null.
   */
  private FragmentRegistrationBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.ScrollView scroll, @NonNull android.widget.LinearLayout formFlipper, @NonNull android.view.View focusHolder, @NonNull android.widget.LinearLayout registrationForm, @NonNull com.google.android.material.textfield.TextInputLayout titleInputLayout, @NonNull registration.TitlePickerView title, @NonNull com.google.android.material.textfield.TextInputLayout firstNameInputLayout, @NonNull com.google.android.material.textfield.TextInputEditText firstNameEditText, @NonNull com.google.android.material.textfield.TextInputLayout lastNameInputLayout, @NonNull com.google.android.material.textfield.TextInputEditText lastNameEditText, @NonNull com.google.android.material.textfield.TextInputLayout emailInputLayout, @NonNull com.google.android.material.textfield.TextInputEditText emailEditText, @NonNull com.google.android.material.textfield.TextInputLayout confirmEmailInputLayout, @NonNull com.google.android.material.textfield.TextInputEditText confirmEmailEditText, @NonNull com.google.android.material.textfield.TextInputLayout mobileNumberInputLayout, @NonNull com.google.android.material.textfield.TextInputEditText mobileNumberEditText, @NonNull android.widget.LinearLayout phoneCheckListLayout, @NonNull android.widget.TextView phoneNumberFormatRule1, @NonNull android.widget.TextView phoneNumberFormatRule2, @NonNull android.widget.LinearLayout passwordValidationContainer, @NonNull android.widget.TextView cardHint, @NonNull RegistrationNestedNectarCardBinding nestedNectarCard, @NonNull android.widget.LinearLayout hiddenDate, @NonNull android.widget.TextView date, @NonNull android.widget.CheckBox agreeTermsCheckbox, @NonNull android.widget.TextView termsAndConditionsLink, @NonNull android.widget.TextView privacyPolicyLink, @NonNull android.widget.TextView termsAndConditionsErrorTextView, @NonNull android.widget.Button registerButton, @NonNull android.widget.ViewFlipper contentFlipper, @NonNull android.widget.LinearLayout preferencesView, @NonNull RegistrationRetryLayoutBinding retryLayout, @NonNull RegistrationMessageLayoutBinding messageLayout, @NonNull android.widget.ProgressBar progressBar) {
    this.rootView = rootView;
    this.scroll = scroll;
    this.formFlipper = formFlipper;
    this.focusHolder = focusHolder;
    this.registrationForm = registrationForm;
    this.titleInputLayout = titleInputLayout;
    this.title = title;
    this.firstNameInputLayout = firstNameInputLayout;
    this.firstNameEditText = firstNameEditText;
    this.lastNameInputLayout = lastNameInputLayout;
    this.lastNameEditText = lastNameEditText;
    this.emailInputLayout = emailInputLayout;
    this.emailEditText = emailEditText;
    this.confirmEmailInputLayout = confirmEmailInputLayout;
    this.confirmEmailEditText = confirmEmailEditText;
    this.mobileNumberInputLayout = mobileNumberInputLayout;
    this.mobileNumberEditText = mobileNumberEditText;
    this.phoneCheckListLayout = phoneCheckListLayout;
    this.phoneNumberFormatRule1 = phoneNumberFormatRule1;
    this.phoneNumberFormatRule2 = phoneNumberFormatRule2;
    this.passwordValidationContainer = passwordValidationContainer;
    this.cardHint = cardHint;
    this.nestedNectarCard = nestedNectarCard;
    this.hiddenDate = hiddenDate;
    this.date = date;
    this.agreeTermsCheckbox = agreeTermsCheckbox;
    this.termsAndConditionsLink = termsAndConditionsLink;
    this.privacyPolicyLink = privacyPolicyLink;
    this.termsAndConditionsErrorTextView = termsAndConditionsErrorTextView;
    this.registerButton = registerButton;
    this.contentFlipper = contentFlipper;
    this.preferencesView = preferencesView;
    this.retryLayout = retryLayout;
    this.messageLayout = messageLayout;
    this.progressBar = progressBar;
  }

  /**
   * Implements ViewBinding with the narrower FrameLayout return type, so callers need no cast.
   */
  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, so no container layout parameters and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so inflate returns the inflated root for bind; attaching is done by
    // addView instead, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose descendants carry these ids, not only one built by inflate; the
   * root's own id is never examined.
   */
  @NonNull
  public static FragmentRegistrationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each break from this labeled block skips the return and falls through to the throw with id
    // still holding the failing lookup.
    missingId: {

      // If the root is not a ViewGroup, findChildViewById returns null for every id, so bind fails
      // on this first lookup naming scroll.
      id = R.id.scroll;
      android.widget.ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }


      // The local is declared LinearLayout, so the view under the formFlipper id must be a
      // LinearLayout or a subclass.
      id = R.id.formFlipper;
      android.widget.LinearLayout formFlipper = ViewBindings.findChildViewById(rootView, id);
      if (formFlipper == null) {
        break missingId;
      }


      id = R.id.focusHolder;
      android.view.View focusHolder = ViewBindings.findChildViewById(rootView, id);
      if (focusHolder == null) {
        break missingId;
      }


      id = R.id.registrationForm;
      android.widget.LinearLayout registrationForm = ViewBindings.findChildViewById(rootView, id);
      if (registrationForm == null) {
        break missingId;
      }


      id = R.id.titleInputLayout;
      // findChildViewById is generic, so each cast to the local's declared type happens at
      // assignment and a wrong view type raises ClassCastException, not the missing-view error.
      com.google.android.material.textfield.TextInputLayout titleInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleInputLayout == null) {
        break missingId;
      }


      id = R.id.title;
      registration.TitlePickerView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }


      id = R.id.firstNameInputLayout;
      com.google.android.material.textfield.TextInputLayout firstNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInputLayout == null) {
        break missingId;
      }


      id = R.id.firstNameEditText;
      // Lookups search the root's children one by one, depth-first, and take the first match; a
      // duplicated id binds the earlier view in tree order.
      com.google.android.material.textfield.TextInputEditText firstNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEditText == null) {
        break missingId;
      }


      id = R.id.lastNameInputLayout;
      com.google.android.material.textfield.TextInputLayout lastNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastNameInputLayout == null) {
        break missingId;
      }


      id = R.id.lastNameEditText;
      com.google.android.material.textfield.TextInputEditText lastNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEditText == null) {
        break missingId;
      }


      id = R.id.emailInputLayout;
      com.google.android.material.textfield.TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }


      id = R.id.emailEditText;
      com.google.android.material.textfield.TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }


      id = R.id.confirmEmailInputLayout;
      com.google.android.material.textfield.TextInputLayout confirmEmailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmEmailInputLayout == null) {
        break missingId;
      }


      id = R.id.confirmEmailEditText;
      com.google.android.material.textfield.TextInputEditText confirmEmailEditText = ViewBindings.findChildViewById(rootView, id);
      if (confirmEmailEditText == null) {
        break missingId;
      }


      id = R.id.mobileNumberInputLayout;
      com.google.android.material.textfield.TextInputLayout mobileNumberInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberInputLayout == null) {
        break missingId;
      }


      id = R.id.mobileNumberEditText;
      com.google.android.material.textfield.TextInputEditText mobileNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberEditText == null) {
        break missingId;
      }


      // The checklist container and the two rule texts are separate lookups from the root, so the
      // rule texts are found wherever they sit, inside the container or not.
      id = R.id.phoneCheckListLayout;
      android.widget.LinearLayout phoneCheckListLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneCheckListLayout == null) {
        break missingId;
      }


      id = R.id.phoneNumberFormatRule1;
      android.widget.TextView phoneNumberFormatRule1 = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberFormatRule1 == null) {
        break missingId;
      }


      id = R.id.phoneNumberFormatRule2;
      android.widget.TextView phoneNumberFormatRule2 = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberFormatRule2 == null) {
        break missingId;
      }


      id = R.id.passwordValidationContainer;
      android.widget.LinearLayout passwordValidationContainer = ViewBindings.findChildViewById(rootView, id);
      if (passwordValidationContainer == null) {
        break missingId;
      }


      id = R.id.cardHint;
      android.widget.TextView cardHint = ViewBindings.findChildViewById(rootView, id);
      if (cardHint == null) {
        break missingId;
      }


      id = R.id.nestedNectarCard;
      // The found view is handed to the nested binding's bind, and anything that throws propagates
      // before hiddenDate and the later ids are checked.
      View nestedNectarCardView = ViewBindings.findChildViewById(rootView, id);
      if (nestedNectarCardView == null) {
        break missingId;
      }
      RegistrationNestedNectarCardBinding nestedNectarCard = RegistrationNestedNectarCardBinding.bind(nestedNectarCardView);


      id = R.id.hiddenDate;
      android.widget.LinearLayout hiddenDate = ViewBindings.findChildViewById(rootView, id);
      if (hiddenDate == null) {
        break missingId;
      }


      id = R.id.date;
      android.widget.TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }


      id = R.id.agreeTermsCheckbox;
      android.widget.CheckBox agreeTermsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (agreeTermsCheckbox == null) {
        break missingId;
      }


      id = R.id.termsAndConditionsLink;
      android.widget.TextView termsAndConditionsLink = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsLink == null) {
        break missingId;
      }


      id = R.id.privacyPolicyLink;
      android.widget.TextView privacyPolicyLink = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyLink == null) {
        break missingId;
      }


      id = R.id.termsAndConditionsErrorTextView;
      android.widget.TextView termsAndConditionsErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsErrorTextView == null) {
        break missingId;
      }


      id = R.id.registerButton;
      android.widget.Button registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }


      id = R.id.contentFlipper;
      android.widget.ViewFlipper contentFlipper = ViewBindings.findChildViewById(rootView, id);
      if (contentFlipper == null) {
        break missingId;
      }


      id = R.id.preferencesView;
      android.widget.LinearLayout preferencesView = ViewBindings.findChildViewById(rootView, id);
      if (preferencesView == null) {
        break missingId;
      }


      id = R.id.retryLayout;
      // Same pattern as nestedNectarCard: the view itself is not kept, only the binding built from
      // it.
      View retryLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (retryLayoutView == null) {
        break missingId;
      }
      RegistrationRetryLayoutBinding retryLayout = RegistrationRetryLayoutBinding.bind(retryLayoutView);


      id = R.id.messageLayout;
      View messageLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (messageLayoutView == null) {
        break missingId;
      }
      RegistrationMessageLayoutBinding messageLayout = RegistrationMessageLayoutBinding.bind(messageLayoutView);


      id = R.id.progressBar;
      // The last lookup: a layout lacking only the progress bar still fails as a whole, with no
      // partial binding returned.
      android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }


      // Arguments are positional against the constructor; many share a type, such as the
      // TextInputLayouts and TextViews, so a swapped pair would compile yet bind fields to the
      // wrong views.
      return new FragmentRegistrationBinding((android.widget.FrameLayout) rootView, scroll, formFlipper, focusHolder, registrationForm, titleInputLayout, title, firstNameInputLayout, firstNameEditText, lastNameInputLayout, lastNameEditText, emailInputLayout, emailEditText, confirmEmailInputLayout, confirmEmailEditText, mobileNumberInputLayout, mobileNumberEditText, phoneCheckListLayout, phoneNumberFormatRule1, phoneNumberFormatRule2, passwordValidationContainer, cardHint, nestedNectarCard, hiddenDate, date, agreeTermsCheckbox, termsAndConditionsLink, privacyPolicyLink, termsAndConditionsErrorTextView, registerButton, contentFlipper, preferencesView, retryLayout, messageLayout, progressBar);
    }

    // For example, if agreeTermsCheckbox is missing, every earlier lookup has succeeded, id equals
    // R.id.agreeTermsCheckbox, and the message ends with a name of the form
    // package:id/agreeTermsCheckbox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
