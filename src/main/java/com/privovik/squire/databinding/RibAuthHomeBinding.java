/*
 * Binds the auth home layout, whose root is a ScrollView, to a close button, sign-in, sign-up and
 * Google sign-in containers, a divider and a ProcessingIndicator. inflate creates the tree and
 * calls bind. bind resolves the six views by id in order and builds the binding only when each one
 * is present; otherwise it throws NullPointerException naming the first missing id.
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
import com.google.android.material.button.MaterialButton;
import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.widget.ScrollView;

/** View binding of res/layout/rib_auth_home.xml. */
public final class RibAuthHomeBinding implements ViewBinding {
  /**
   * The root is a ScrollView, so getRoot is typed to match and bind casts the root to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton close;

  @NonNull
  public final FrameLayout signInButton;

  @NonNull
  public final FrameLayout signUpButton;

  @NonNull
  public final FrameLayout googleSignInButton;

  /**
   * A plain View, so any view type with this id satisfies bind.
   */
  @NonNull
  public final View googleSignInDivider;

  @NonNull
  public final com.privovik.squireui.indicators.ProcessingIndicator processingIndicator;

  public RibAuthHomeBinding(@NonNull ScrollView rootView, @NonNull MaterialButton close, @NonNull FrameLayout signInButton, @NonNull FrameLayout signUpButton, @NonNull FrameLayout googleSignInButton, @NonNull View googleSignInDivider, @NonNull com.privovik.squireui.indicators.ProcessingIndicator processingIndicator) {
    this.rootView = rootView;
    this.close = close;
    this.signInButton = signInButton;
    this.signUpButton = signUpButton;
    this.googleSignInButton = googleSignInButton;
    this.googleSignInDivider = googleSignInDivider;
    this.processingIndicator = processingIndicator;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static RibAuthHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent; otherwise addView throws NullPointerException
   * after the layout is already inflated.
   */
  @NonNull
  public static RibAuthHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rib_auth_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RibAuthHomeBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the throw path can report which view was absent.
    int id;
    missingId: {
      id = R.id.close;
      MaterialButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.signInButton;
      FrameLayout signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.signUpButton;
      FrameLayout signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.googleSignInButton;
      FrameLayout googleSignInButton = ViewBindings.findChildViewById(rootView, id);
      if (googleSignInButton == null) {
        break missingId;
      }

      id = R.id.googleSignInDivider;
      View googleSignInDivider = ViewBindings.findChildViewById(rootView, id);
      if (googleSignInDivider == null) {
        break missingId;
      }

      id = R.id.processingIndicator;
      com.privovik.squireui.indicators.ProcessingIndicator processingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (processingIndicator == null) {
        break missingId;
      }

      // A root that is not a ScrollView throws ClassCastException here even though all six lookups
      // succeeded.
      return new RibAuthHomeBinding((ScrollView) rootView, close, signInButton, signUpButton, googleSignInButton, googleSignInDivider, processingIndicator);
    }
    // For example, a missing googleSignInButton leaves id at R.id.googleSignInButton, and
    // getResourceName gives its package:id/googleSignInButton name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
