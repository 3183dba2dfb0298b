/*
 * Binds four required children of textfield_verification_code: two TextViews, an OtpView input and
 * an ImageView. inflate places the layout's views directly inside parent and binds parent as root.
 * bind resolves the children in the order label, input, status, loading, and stops at the first
 * one missing. The typed fields let callers reach the OtpView without a cast of their own.
 */
package com.privovik.squireui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.privovik.SquireGreatestBrothersBarbershop.R;
import com.mukesh.OtpView;

/** View binding of res/layout/textfield_verification_code.xml. */
public final class TextfieldVerificationCodeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView labelVerification;

  @NonNull
  public final OtpView inputVerification;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final ImageView loading;

  public TextfieldVerificationCodeBinding(@NonNull View rootView, @NonNull TextView labelVerification, @NonNull OtpView inputVerification, @NonNull TextView textStatus, @NonNull ImageView loading) {
    this.rootView = rootView;
    this.labelVerification = labelVerification;
    this.inputVerification = inputVerification;
    this.textStatus = textStatus;
    this.loading = loading;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TextfieldVerificationCodeBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate always attaches to parent; there is no detached variant for this
    // layout.
    inflater.inflate(R.layout.textfield_verification_code, parent);
    return bind(parent);
  }

  @NonNull
  public static TextfieldVerificationCodeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so a break carries the failing id to the error path below.
    missingId: {
      id = R.id.label_verification;
      TextView labelVerification = ViewBindings.findChildViewById(rootView, id);
      if (labelVerification == null) {
        break missingId;
      }

      id = R.id.input_verification;
      // findChildViewById is generic, so the result is cast to OtpView on assignment; a view with
      // this id but another class throws ClassCastException.
      OtpView inputVerification = ViewBindings.findChildViewById(rootView, id);
      if (inputVerification == null) {
        break missingId;
      }

      id = R.id.text_status;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.loading;
      ImageView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      return new TextfieldVerificationCodeBinding(rootView, labelVerification, inputVerification, textStatus, loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying the resource name, rather than as
    // a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
