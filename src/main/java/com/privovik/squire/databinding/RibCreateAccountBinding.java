/*
 * Collects the views of an account-creation screen: an email input, a container for a password
 * area, close and continue buttons and a processing indicator. inflate builds the layout and hands
 * it to bind. bind finds each of the five views by id in order and returns a binding only when all
 * are present; otherwise it throws, naming the first id it could not resolve.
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

/** View binding of res/layout/rib_create_account.xml. */
public final class RibCreateAccountBinding implements ViewBinding {
  /**
   * The layout root is a ScrollView, so getRoot and the cast in bind both use that type, not
   * FrameLayout.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed FrameLayout, so another view can be added into it as a child.
   */
  @NonNull
  public final FrameLayout passwordContainer;

  @NonNull
  public final com.privovik.squireui.inputs.LabeledInput emailInput;

  @NonNull
  public final MaterialButton close;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final com.privovik.squireui.indicators.ProcessingIndicator processingIndicator;

  public RibCreateAccountBinding(@NonNull ScrollView rootView, @NonNull FrameLayout passwordContainer, @NonNull com.privovik.squireui.inputs.LabeledInput emailInput, @NonNull MaterialButton close, @NonNull MaterialButton continueButton, @NonNull com.privovik.squireui.indicators.ProcessingIndicator processingIndicator) {
    this.rootView = rootView;
    this.passwordContainer = passwordContainer;
    this.emailInput = emailInput;
    this.close = close;
    this.continueButton = continueButton;
    this.processingIndicator = processingIndicator;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RibCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RibCreateAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still gives the root layout params that fit the
    // parent, while keeping the returned view the layout root; attaching happens just after, and
    // only on request.
    View root = inflater.inflate(R.layout.rib_create_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RibCreateAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order. The variable id is updated before each one, so a break leaves
      // it naming the view that was missing.
      id = R.id.passwordContainer;
      FrameLayout passwordContainer = ViewBindings.findChildViewById(rootView, id);
      if (passwordContainer == null) {
        break missingId;
      }

      id = R.id.emailInput;
      com.privovik.squireui.inputs.LabeledInput emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.close;
      MaterialButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.continueButton;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.processingIndicator;
      com.privovik.squireui.indicators.ProcessingIndicator processingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (processingIndicator == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. If the given view is not a ScrollView,
      // the cast throws ClassCastException.
      return new RibCreateAccountBinding((ScrollView) rootView, passwordContainer, emailInput, close, continueButton, processingIndicator);
    }
    // getResourceName converts the failed id into a readable name; the NullPointerException that
    // follows is the only failure signal, since bind never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
