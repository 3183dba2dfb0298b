/*
 * Holds the views of a password entry area: a title, a password input, and three rows for password
 * requirements, each paired with its own icon. The requirement names suggest a length of eight
 * characters, a digit and a letter; the checks themselves are not made here. inflate creates the
 * layout and bind resolves the eight ids in order. bind returns a binding only when all are found
 * and otherwise throws, naming the first missing id.
 */
package com.privovik.squire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.privovik.SquireGreatestBrothersBarbershop.R;

/** View binding of res/layout/rib_input_password.xml. */
public final class RibInputPasswordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView newPasswordTitle;

  @NonNull
  public final com.privovik.squireui.inputs.LabeledInput passwordInput;

  /**
   * The three requirement rows are typed as plain View; only their icons below are typed
   * ImageView.
   */
  @NonNull
  public final View password8chars;

  @NonNull
  public final View passwordDigit;

  @NonNull
  public final View passwordLetter;

  /**
   * ImageView type lets callers change each requirement's icon image without a cast.
   */
  @NonNull
  public final ImageView password8charsIcon;

  @NonNull
  public final ImageView passwordDigitIcon;

  @NonNull
  public final ImageView passwordLetterIcon;

  /**
   * Takes the root plus eight views and stores them unchecked; bind is the path that guarantees
   * none is null.
   */
  public RibInputPasswordBinding(@NonNull FrameLayout rootView, @NonNull TextView newPasswordTitle, @NonNull com.privovik.squireui.inputs.LabeledInput passwordInput, @NonNull View password8chars, @NonNull View passwordDigit, @NonNull View passwordLetter, @NonNull ImageView password8charsIcon, @NonNull ImageView passwordDigitIcon, @NonNull ImageView passwordLetterIcon) {
    this.rootView = rootView;
    this.newPasswordTitle = newPasswordTitle;
    this.passwordInput = passwordInput;
    this.password8chars = password8chars;
    this.passwordDigit = passwordDigit;
    this.passwordLetter = passwordLetter;
    this.password8charsIcon = password8charsIcon;
    this.passwordDigitIcon = passwordDigitIcon;
    this.passwordLetterIcon = passwordLetterIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RibInputPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RibInputPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root rather than the parent; the optional addView then
    // does the attaching.
    View root = inflater.inflate(R.layout.rib_input_password, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RibInputPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run title, input, three rows, then three icons; a break at any step leaves id
      // naming the view that was not found.
      id = R.id.newPasswordTitle;
      TextView newPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordTitle == null) {
        break missingId;
      }

      id = R.id.passwordInput;
      com.privovik.squireui.inputs.LabeledInput passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.password8chars;
      View password8chars = ViewBindings.findChildViewById(rootView, id);
      if (password8chars == null) {
        break missingId;
      }

      id = R.id.passwordDigit;
      View passwordDigit = ViewBindings.findChildViewById(rootView, id);
      if (passwordDigit == null) {
        break missingId;
      }

      id = R.id.passwordLetter;
      View passwordLetter = ViewBindings.findChildViewById(rootView, id);
      if (passwordLetter == null) {
        break missingId;
      }

      id = R.id.password8charsIcon;
      ImageView password8charsIcon = ViewBindings.findChildViewById(rootView, id);
      if (password8charsIcon == null) {
        break missingId;
      }

      id = R.id.passwordDigitIcon;
      ImageView passwordDigitIcon = ViewBindings.findChildViewById(rootView, id);
      if (passwordDigitIcon == null) {
        break missingId;
      }

      id = R.id.passwordLetterIcon;
      ImageView passwordLetterIcon = ViewBindings.findChildViewById(rootView, id);
      if (passwordLetterIcon == null) {
        break missingId;
      }

      // If the root is not a FrameLayout, this cast throws ClassCastException.
      return new RibInputPasswordBinding((FrameLayout) rootView, newPasswordTitle, passwordInput, password8chars, passwordDigit, passwordLetter, password8charsIcon, passwordDigitIcon, passwordLetterIcon);
    }
    // The failed id is turned into its resource name for the message of the thrown exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
