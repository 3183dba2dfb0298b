/*
 * Binds the auth choice layout: a FrameLayout root with a close control, phone and email entries,
 * a verification hint, a missing-info block and several text views. inflate creates the tree, and
 * bind resolves all eight views by id in field order. bind stops at the first absent view and
 * throws a NullPointerException that names it. buttonClose and hintVerification are held as plain
 * View, so callers get only View methods on them unless they cast.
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

/** View binding of res/layout/rib_auth_choice.xml. */
public final class RibAuthChoiceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View buttonClose;

  /**
   * Typed as TextView, so the view with this id must be a TextView or a subclass; otherwise bind
   * throws ClassCastException.
   */
  @NonNull
  public final TextView buttonContinueWithPhone;

  @NonNull
  public final TextView buttonContinueWithEmail;

  @NonNull
  public final View hintVerification;

  /**
   * Typed as a FrameLayout container. missingInfoText is bound separately, so the layout must
   * contain both.
   */
  @NonNull
  public final FrameLayout missingInfoLayout;

  @NonNull
  public final TextView textSignIn;

  @NonNull
  public final TextView missingInfoText;

  @NonNull
  public final TextView footerTips;

  /**
   * Assigns the fields as given. bind calls it only after every lookup has succeeded, which
   * matches the non-null annotations.
   */
  public RibAuthChoiceBinding(@NonNull FrameLayout rootView, @NonNull View buttonClose, @NonNull TextView buttonContinueWithPhone, @NonNull TextView buttonContinueWithEmail, @NonNull View hintVerification, @NonNull FrameLayout missingInfoLayout, @NonNull TextView textSignIn, @NonNull TextView missingInfoText, @NonNull TextView footerTips) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonContinueWithPhone = buttonContinueWithPhone;
    this.buttonContinueWithEmail = buttonContinueWithEmail;
    this.hintVerification = hintVerification;
    this.missingInfoLayout = missingInfoLayout;
    this.textSignIn = textSignIn;
    this.missingInfoText = missingInfoText;
    this.footerTips = footerTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RibAuthChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only to build layout params. addView then attaches the root
   * when asked, which needs a non-null parent.
   */
  @NonNull
  public static RibAuthChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rib_auth_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RibAuthChoiceBinding bind(@NonNull View rootView) {
    // Tracks the id being resolved; the code after the block relies on it after a break.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code with break,
    // skipping the constructor call.
    missingId: {
      id = R.id.buttonClose;
      View buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonContinueWithPhone;
      TextView buttonContinueWithPhone = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinueWithPhone == null) {
        break missingId;
      }

      id = R.id.buttonContinueWithEmail;
      TextView buttonContinueWithEmail = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinueWithEmail == null) {
        break missingId;
      }

      id = R.id.hintVerification;
      // Looked up as plain View, so a view of any class with this id is accepted.
      View hintVerification = ViewBindings.findChildViewById(rootView, id);
      if (hintVerification == null) {
        break missingId;
      }

      id = R.id.missingInfoLayout;
      FrameLayout missingInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (missingInfoLayout == null) {
        break missingId;
      }

      id = R.id.textSignIn;
      TextView textSignIn = ViewBindings.findChildViewById(rootView, id);
      if (textSignIn == null) {
        break missingId;
      }

      id = R.id.missingInfoText;
      TextView missingInfoText = ViewBindings.findChildViewById(rootView, id);
      if (missingInfoText == null) {
        break missingId;
      }

      id = R.id.footerTips;
      TextView footerTips = ViewBindings.findChildViewById(rootView, id);
      if (footerTips == null) {
        break missingId;
      }

      // The root must be a FrameLayout; other root types fail this cast.
      return new RibAuthChoiceBinding((FrameLayout) rootView, buttonClose, buttonContinueWithPhone, buttonContinueWithEmail, hintVerification, missingInfoLayout, textSignIn, missingInfoText, footerTips);
    }
    // For example, if only footerTips is missing, the seven earlier lookups succeed and id is left
    // at R.id.footerTips. getResourceName turns it into the package:id/footerTips text appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
