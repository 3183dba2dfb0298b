/*
 * Collects the views of the email sign-in layout into one object. inflate builds the layout and
 * passes its root to bind. bind looks up eleven required children by id in a fixed order and
 * either returns a binding holding them or throws NullPointerException naming the first absent id.
 * The fields hold both the initial email-entry views and the verification-code views, and all of
 * them must be present in the layout at once for bind to succeed.
 */
package com.privovik.squire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.privovik.SquireGreatestBrothersBarbershop.R;

/** View binding of res/layout/rib_sign_in_email.xml. */
public final class RibSignInEmailBinding implements ViewBinding {
  /**
   * Root of the layout, exposed only via getRoot; bind casts the supplied root to FrameLayout to
   * fill it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView emailField;

  @NonNull
  public final FrameLayout inputContainer;

  @NonNull
  public final View containerInitial;

  @NonNull
  public final View containerCode;

  @NonNull
  public final View buttonClose;

  /**
   * Typed as the app's VerificationCodeTextfield, so the view under this id must be of that type
   * for bind to succeed.
   */
  @NonNull
  public final com.privovik.squireui.inputs.VerificationCodeTextfield fieldVerificationCode;

  /**
   * Filled from the id resend_code, so a missing-view error names resend_code rather than
   * resendCode.
   */
  @NonNull
  public final com.privovik.squireui.buttons.OutlineButton resendCode;

  @NonNull
  public final com.privovik.squireui.inputs.LabeledInput emailInput;

  @NonNull
  public final com.privovik.squireui.indicators.ProcessingIndicator loading;

  @NonNull
  public final TextView textVerificationConfirm;

  @NonNull
  public final View getString;

  /**
   * Receives the root and the eleven children in bind's lookup order; no argument is checked for
   * null.
   */
  public RibSignInEmailBinding(@NonNull FrameLayout rootView, @NonNull TextView emailField, @NonNull FrameLayout inputContainer, @NonNull View containerInitial, @NonNull View containerCode, @NonNull View buttonClose, @NonNull com.privovik.squireui.inputs.VerificationCodeTextfield fieldVerificationCode, @NonNull com.privovik.squireui.buttons.OutlineButton resendCode, @NonNull com.privovik.squireui.inputs.LabeledInput emailInput, @NonNull com.privovik.squireui.indicators.ProcessingIndicator loading, @NonNull TextView textVerificationConfirm, @NonNull View getString) {
    this.rootView = rootView;
    this.emailField = emailField;
    this.inputContainer = inputContainer;
    this.containerInitial = containerInitial;
    this.containerCode = containerCode;
    this.buttonClose = buttonClose;
    this.fieldVerificationCode = fieldVerificationCode;
    this.resendCode = resendCode;
    this.emailInput = emailInput;
    this.loading = loading;
    this.textVerificationConfirm = textVerificationConfirm;
    this.getString = getString;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RibSignInEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and its XML layout params are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RibSignInEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root rather than parent, which bind needs.
    View root = inflater.inflate(R.layout.rib_sign_in_email, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RibSignInEmailBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so a break leaves it pointing at the view that was not found.
    int id;
    // Every failed check breaks out of this labeled block, skipping the constructor and landing on
    // the exception below.
    missingId: {
      id = R.id.emailField;
      // findChildViewById is generic, so this assignment casts to TextView; a view of another type
      // throws ClassCastException.
      TextView emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.inputContainer;
      FrameLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.containerInitial;
      View containerInitial = ViewBindings.findChildViewById(rootView, id);
      if (containerInitial == null) {
        break missingId;
      }

      id = R.id.containerCode;
      View containerCode = ViewBindings.findChildViewById(rootView, id);
      if (containerCode == null) {
        break missingId;
      }

      id = R.id.buttonClose;
      View buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.fieldVerificationCode;
      com.privovik.squireui.inputs.VerificationCodeTextfield fieldVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (fieldVerificationCode == null) {
        break missingId;
      }

      // The only id in this layout spelled with an underscore; the field name differs from it.
      id = R.id.resend_code;
      com.privovik.squireui.buttons.OutlineButton resendCode = ViewBindings.findChildViewById(rootView, id);
      if (resendCode == null) {
        break missingId;
      }

      id = R.id.emailInput;
      com.privovik.squireui.inputs.LabeledInput emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.loading;
      // Cast to ProcessingIndicator on assignment, so a plain ProgressBar under this id would
      // throw ClassCastException.
      com.privovik.squireui.indicators.ProcessingIndicator loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.textVerificationConfirm;
      TextView textVerificationConfirm = ViewBindings.findChildViewById(rootView, id);
      if (textVerificationConfirm == null) {
        break missingId;
      }

      // Last check; it runs only after the ten earlier lookups succeed.
      id = R.id.getString;
      View getString = ViewBindings.findChildViewById(rootView, id);
      if (getString == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new RibSignInEmailBinding((FrameLayout) rootView, emailField, inputContainer, containerInitial, containerCode, buttonClose, fieldVerificationCode, resendCode, emailInput, loading, textVerificationConfirm, getString);
    }
    // Only the first missing id in lookup order is reported; with emailField and loading both
    // absent, the message ends in id/emailField.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
