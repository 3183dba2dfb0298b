/*
 * Binds the views of an edit-profile container screen: two FrameLayout slots for a first and
 * second step, an overlay card, a background, a divider, and close, minimize and action controls.
 * inflate produces the layout and bind checks that all eight ids exist before building the
 * binding. A missing id stops bind with a NullPointerException that names it, so a returned
 * instance always has non-null fields.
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

/** View binding of res/layout/rib_edit_profile_container.xml. */
public final class RibEditProfileContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Both step slots are typed FrameLayout, so content for each step can be added into them as
   * children.
   */
  @NonNull
  public final FrameLayout firstStepContainer;

  @NonNull
  public final FrameLayout secondStepContainer;

  @NonNull
  public final View overlayCard;

  @NonNull
  public final View background;

  @NonNull
  public final View divider;

  /**
   * The field is named closeButton but is looked up under R.id.close_button; renaming one side
   * alone breaks the lookup.
   */
  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final View minimize;

  @NonNull
  public final MaterialButton actionButton;

  /**
   * Only assigns the references; bind is what ensures they are all present.
   */
  public RibEditProfileContainerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout firstStepContainer, @NonNull FrameLayout secondStepContainer, @NonNull View overlayCard, @NonNull View background, @NonNull View divider, @NonNull MaterialButton closeButton, @NonNull View minimize, @NonNull MaterialButton actionButton) {
    this.rootView = rootView;
    this.firstStepContainer = firstStepContainer;
    this.secondStepContainer = secondStepContainer;
    this.overlayCard = overlayCard;
    this.background = background;
    this.divider = divider;
    this.closeButton = closeButton;
    this.minimize = minimize;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RibEditProfileContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RibEditProfileContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; parent, if any, supplies
    // layout params, and addView below attaches it only when requested.
    View root = inflater.inflate(R.layout.rib_edit_profile_container, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RibEditProfileContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is overwritten before each lookup, so a break leaves in it the id of the first view not
      // found.
      id = R.id.firstStepContainer;
      FrameLayout firstStepContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstStepContainer == null) {
        break missingId;
      }

      id = R.id.secondStepContainer;
      FrameLayout secondStepContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondStepContainer == null) {
        break missingId;
      }

      id = R.id.overlayCard;
      View overlayCard = ViewBindings.findChildViewById(rootView, id);
      if (overlayCard == null) {
        break missingId;
      }

      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The id here is written in snake case, unlike the other ids in this method.
      id = R.id.close_button;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.minimize;
      View minimize = ViewBindings.findChildViewById(rootView, id);
      if (minimize == null) {
        break missingId;
      }

      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed; the root is cast to FrameLayout, which throws
      // ClassCastException for any other class.
      return new RibEditProfileContainerBinding((FrameLayout) rootView, firstStepContainer, secondStepContainer, overlayCard, background, divider, closeButton, minimize, actionButton);
    }
    // The readable resource name of the failed id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
