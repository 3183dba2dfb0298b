/*
 * Binds the rib_add_tip_embedded layout, whose root is a ConstraintLayout, to eleven typed
 * descendants. These are six tip CheckBoxes, two MaterialButtons, an EditText and two TextViews.
 * inflate creates the view tree and calls bind. bind finds each id in field order and constructs
 * the binding only if every one is present. getRoot returns the root as ConstraintLayout, so
 * callers get that type without casting.
 */
package com.privovik.squire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.privovik.SquireGreatestBrothersBarbershop.R;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.EditText;

/** View binding of res/layout/rib_add_tip_embedded.xml. */
public final class RibAddTipEmbeddedBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout to match the cast in bind; a layout whose top element is another class
   * makes bind throw ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox tip1;

  @NonNull
  public final CheckBox tip2;

  @NonNull
  public final CheckBox tip3;

  @NonNull
  public final CheckBox tip4;

  @NonNull
  public final CheckBox tipNone;

  @NonNull
  public final CheckBox tipCustom;

  @NonNull
  public final MaterialButton applyButton;

  /**
   * Found under resource id close_button, so a missing-view error reports close_button rather than
   * the field name.
   */
  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final EditText customTipInput;

  @NonNull
  public final TextView detailedTip;

  @NonNull
  public final TextView addTip;

  /**
   * Assigns references only; bind is the path that guarantees none of them is null.
   */
  public RibAddTipEmbeddedBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox tip1, @NonNull CheckBox tip2, @NonNull CheckBox tip3, @NonNull CheckBox tip4, @NonNull CheckBox tipNone, @NonNull CheckBox tipCustom, @NonNull MaterialButton applyButton, @NonNull MaterialButton closeButton, @NonNull EditText customTipInput, @NonNull TextView detailedTip, @NonNull TextView addTip) {
    this.rootView = rootView;
    this.tip1 = tip1;
    this.tip2 = tip2;
    this.tip3 = tip3;
    this.tip4 = tip4;
    this.tipNone = tipNone;
    this.tipCustom = tipCustom;
    this.applyButton = applyButton;
    this.closeButton = closeButton;
    this.customTipInput = customTipInput;
    this.detailedTip = detailedTip;
    this.addTip = addTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RibAddTipEmbeddedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the root has no container layout params until it
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RibAddTipEmbeddedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so that attaching is done only by the explicit addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.rib_add_tip_embedded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RibAddTipEmbeddedBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run tip1 through tipCustom, then applyButton, close_button, customTipInput,
    // detailedTip and addTip; for example, a missing applyButton stops the search there, and id
    // stays R.id.applyButton.
    missingId: {
      id = R.id.tip1;
      // findChildViewById searches below the root, not the root itself; a view of another class
      // under this id fails the CheckBox cast on assignment.
      CheckBox tip1 = ViewBindings.findChildViewById(rootView, id);
      if (tip1 == null) {
        break missingId;
      }

      id = R.id.tip2;
      CheckBox tip2 = ViewBindings.findChildViewById(rootView, id);
      if (tip2 == null) {
        break missingId;
      }

      id = R.id.tip3;
      CheckBox tip3 = ViewBindings.findChildViewById(rootView, id);
      if (tip3 == null) {
        break missingId;
      }

      id = R.id.tip4;
      CheckBox tip4 = ViewBindings.findChildViewById(rootView, id);
      if (tip4 == null) {
        break missingId;
      }

      id = R.id.tipNone;
      CheckBox tipNone = ViewBindings.findChildViewById(rootView, id);
      if (tipNone == null) {
        break missingId;
      }

      id = R.id.tipCustom;
      CheckBox tipCustom = ViewBindings.findChildViewById(rootView, id);
      if (tipCustom == null) {
        break missingId;
      }

      id = R.id.applyButton;
      MaterialButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.customTipInput;
      // The view under customTipInput must be an EditText or a subclass, because of the cast on
      // assignment.
      EditText customTipInput = ViewBindings.findChildViewById(rootView, id);
      if (customTipInput == null) {
        break missingId;
      }

      id = R.id.detailedTip;
      TextView detailedTip = ViewBindings.findChildViewById(rootView, id);
      if (detailedTip == null) {
        break missingId;
      }

      id = R.id.addTip;
      TextView addTip = ViewBindings.findChildViewById(rootView, id);
      if (addTip == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the root is cast to ConstraintLayout, not
      // FrameLayout as in the other tip layout.
      return new RibAddTipEmbeddedBinding((ConstraintLayout) rootView, tip1, tip2, tip3, tip4, tipNone, tipCustom, applyButton, closeButton, customTipInput, detailedTip, addTip);
    }
    // Only a break leads here, so id is the first one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
