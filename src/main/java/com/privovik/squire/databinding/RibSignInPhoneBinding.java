/*
 * Holds typed references to the views of the phone sign-in layout, so callers need no id lookups.
 * Either inflate overload builds the view tree and hands its root to bind. bind looks up each view
 * by id, stops at the first one that is absent and throws NullPointerException naming it. Only
 * when all ten are found is the binding built, and the root must be a FrameLayout because bind
 * casts it.
 */
package com.privovik.squire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.privovik.SquireGreatestBrothersBarbershop.R;

/** View binding of res/layout/rib_sign_in_phone.xml. */
public final class RibSignInPhoneBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns it as a FrameLayout rather than
   * a plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View phoneInput;

  @NonNull
  public final View containerCode;

  @NonNull
  public final View buttonContinue;

  @NonNull
  public final com.privovik.squireui.inputs.VerificationCodeTextfield fieldVerificationCode;

  @NonNull
  public final com.privovik.squireui.buttons.OutlineButton resendCode;

  @NonNull
  public final View buttonClose;

  @NonNull
  public final View containerInitial;

  @NonNull
  public final View getString;

  @NonNull
  public final TextView textVerificationConfirm;

  @NonNull
  public final TextView textSignIn;

  /**
   * Stores the views as given and checks nothing, so the fields hold whatever views a direct
   * caller passes.
   */
  public RibSignInPhoneBinding(@NonNull FrameLayout rootView, @NonNull View phoneInput, @NonNull View containerCode, @NonNull View buttonContinue, @NonNull com.privovik.squireui.inputs.VerificationCodeTextfield fieldVerificationCode, @NonNull com.privovik.squireui.buttons.OutlineButton resendCode, @NonNull View buttonClose, @NonNull View containerInitial, @NonNull View getString, @NonNull TextView textVerificationConfirm, @NonNull TextView textSignIn) {
    this.rootView = rootView;
    this.phoneInput = phoneInput;
    this.containerCode = containerCode;
    this.buttonContinue = buttonContinue;
    this.fieldVerificationCode = fieldVerificationCode;
    this.resendCode = resendCode;
    this.buttonClose = buttonClose;
    this.containerInitial = containerInitial;
    this.getString = getString;
    this.textVerificationConfirm = textVerificationConfirm;
    this.textSignIn = textSignIn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the layout parameters on the root in the XML
   * are not resolved against any container.
   */
  @NonNull
  public static RibSignInPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RibSignInPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters of the parent's type. Attaching
    // stays false here and is done by addView below, so a true attachToParent with a null parent
    // fails there with NullPointerException.
    View root = inflater.inflate(R.layout.rib_sign_in_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RibSignInPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break out of this labelled block leaves id holding
    // the first view that was not found.
    missingId: {
      id = R.id.phoneInput;
      View phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.containerCode;
      View containerCode = ViewBindings.findChildViewById(rootView, id);
      if (containerCode == null) {
        break missingId;
      }

      id = R.id.buttonContinue;
      View buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.fieldVerificationCode;
      com.privovik.squireui.inputs.VerificationCodeTextfield fieldVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (fieldVerificationCode == null) {
        break missingId;
      }

      id = R.id.resend_code;
      com.privovik.squireui.buttons.OutlineButton resendCode = ViewBindings.findChildViewById(rootView, id);
      if (resendCode == null) {
        break missingId;
      }

      id = R.id.buttonClose;
      View buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.containerInitial;
      View containerInitial = ViewBindings.findChildViewById(rootView, id);
      if (containerInitial == null) {
        break missingId;
      }

      id = R.id.getString;
      View getString = ViewBindings.findChildViewById(rootView, id);
      if (getString == null) {
        break missingId;
      }

      id = R.id.textVerificationConfirm;
      TextView textVerificationConfirm = ViewBindings.findChildViewById(rootView, id);
      if (textVerificationConfirm == null) {
        break missingId;
      }

      id = R.id.textSignIn;
      TextView textSignIn = ViewBindings.findChildViewById(rootView, id);
      if (textSignIn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, even when all the
      // child views were found.
      return new RibSignInPhoneBinding((FrameLayout) rootView, phoneInput, containerCode, buttonContinue, fieldVerificationCode, resendCode, buttonClose, containerInitial, getString, textVerificationConfirm, textSignIn);
    }
    // getResourceName turns the id into its full resource name, so the message names the missing
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
