/*
 * Binds the fragment_otp layout: back and resend buttons, a code input field, a progress bar, two
 * views for a code error and a code-sent notice, and a title and a description. inflate builds the
 * tree, and bind finds the eight children by id in order. It then wraps them with the FrameLayout
 * root in one immutable object. The first id that cannot be found stops the lookup and is reported
 * in a NullPointerException, so callers never get a partly filled binding.
 */
package com.privovik.squire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.widget.EditText;
import android.widget.TextView;

/** View binding of res/layout/fragment_otp.xml. */
public final class FragmentOtpBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; the layout's top element must be a FrameLayout for bind's
   * cast to pass.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final MaterialButton resendButton;

  /**
   * Typed as EditText, so callers can read and change the entered code directly through this
   * field.
   */
  @NonNull
  public final EditText codeInput;

  @NonNull
  public final ProgressBar progress;

  /**
   * codeError and codeSent are plain View references; showing or hiding them needs only View
   * methods, and anything more needs a cast.
   */
  @NonNull
  public final View codeError;

  @NonNull
  public final View codeSent;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  public FragmentOtpBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton backButton, @NonNull MaterialButton resendButton, @NonNull EditText codeInput, @NonNull ProgressBar progress, @NonNull View codeError, @NonNull View codeSent, @NonNull TextView title, @NonNull TextView description) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.resendButton = resendButton;
    this.codeInput = codeInput;
    this.progress = progress;
    this.codeError = codeError;
    this.codeSent = codeSent;
    this.title = title;
    this.description = description;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment; the result is detached until added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's own root rather than the parent, which bind
    // requires.
    View root = inflater.inflate(R.layout.fragment_otp, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtpBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so breaking out of this block leaves id naming the missing
    // view for the error below.
    missingId: {
      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.resendButton;
      MaterialButton resendButton = ViewBindings.findChildViewById(rootView, id);
      if (resendButton == null) {
        break missingId;
      }

      id = R.id.codeInput;
      EditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.codeError;
      View codeError = ViewBindings.findChildViewById(rootView, id);
      if (codeError == null) {
        break missingId;
      }

      id = R.id.codeSent;
      View codeSent = ViewBindings.findChildViewById(rootView, id);
      if (codeSent == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the title found here is the one inside
      // this layout's own tree.
      id = R.id.title;

      TextView title = ViewBindings.findChildViewById(rootView, id);

      if (title == null) {

        break missingId;

      }


      id = R.id.description;


      TextView description = ViewBindings.findChildViewById(rootView, id);


      if (description == null) {


        break missingId;


      }



      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new FragmentOtpBinding((FrameLayout) rootView, backButton, resendButton, codeInput, progress, codeError, codeSent, title, description);
    }
    // If every view up to progress is found and codeError is not, id is R.id.codeError when the
    // block exits, and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
