/*
 * Binds the rib_verify_code layout: a FrameLayout root with five required children under close,
 * resend_code, verifyTitle, textVerificationConfirm and fieldVerificationCode. bind looks them up
 * in that order and throws naming the first one missing. Every child is stored as plain View, so
 * callers cast to the widget class they need.
 */
package com.privovik.squire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.privovik.SquireGreatestBrothersBarbershop.R;

/** View binding of res/layout/rib_verify_code.xml. */
public final class RibVerifyCodeBinding implements ViewBinding {
  /**
   * Private, so callers reach it through getRoot, which returns it as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as View, so bind puts no class constraint on it; callers cast before using
   * widget-specific methods.
   */
  @NonNull
  public final View close;

  /**
   * The field resendCode is found under the underscore ID resend_code; the other fields match
   * their IDs.
   */
  @NonNull
  public final View resendCode;

  @NonNull
  public final View verifyTitle;

  @NonNull
  public final View textVerificationConfirm;

  @NonNull
  public final View fieldVerificationCode;

  /**
   * Arguments follow the lookup order in bind; all five are plain View, so the compiler cannot
   * catch a swapped pair.
   */
  public RibVerifyCodeBinding(@NonNull FrameLayout rootView, @NonNull View close, @NonNull View resendCode, @NonNull View verifyTitle, @NonNull View textVerificationConfirm, @NonNull View fieldVerificationCode) {
    this.rootView = rootView;
    this.close = close;
    this.resendCode = resendCode;
    this.verifyTitle = verifyTitle;
    this.textVerificationConfirm = textVerificationConfirm;
    this.fieldVerificationCode = fieldVerificationCode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RibVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RibVerifyCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent then adds the root and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.rib_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RibVerifyCodeBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out with id set, so the code after the block runs only on failure.
    missingId: {
      id = R.id.close;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.resend_code;
      View resendCode = ViewBindings.findChildViewById(rootView, id);
      if (resendCode == null) {
        break missingId;
      }

      id = R.id.verifyTitle;
      View verifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (verifyTitle == null) {
        break missingId;
      }

      id = R.id.textVerificationConfirm;
      View textVerificationConfirm = ViewBindings.findChildViewById(rootView, id);
      if (textVerificationConfirm == null) {
        break missingId;
      }

      id = R.id.fieldVerificationCode;
      View fieldVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (fieldVerificationCode == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all five lookups succeed.
      return new RibVerifyCodeBinding((FrameLayout) rootView, close, resendCode, verifyTitle, textVerificationConfirm, fieldVerificationCode);
    }
    // getResourceName renders the ID, for example ending in :id/resend_code when the resend view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
