/*
 * Binds the rib_add_tip layout to thirteen descendants of a FrameLayout root: six tip CheckBoxes,
 * a custom-amount EditText, two MaterialButtons, a TextView, a ProcessingIndicator and two plain
 * Views. inflate creates the tree and hands it to bind. bind looks up every id in a fixed order
 * and builds the binding only when all of them resolve. The fields are final, so one binding
 * always refers to the same view instances.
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
import com.google.android.material.button.MaterialButton;
import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.widget.CheckBox;
import com.privovik.squireui.indicators.ProcessingIndicator;

/** View binding of res/layout/rib_add_tip.xml. */
public final class RibAddTipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Filled from resource id close_button, so a missing view is reported under that name, not
   * closeButton.
   */
  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final View content;

  @NonNull
  public final View background;

  /**
   * tip1 to tip4, tipNone and tipCustom are separate CheckBox fields; nothing in this class links
   * them or limits how many can be checked.
   */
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

  /**
   * Declared with a fully qualified EditText type; the view under customTipInput must be an
   * EditText or a subclass.
   */
  @NonNull
  public final android.widget.EditText customTipInput;

  @NonNull
  public final MaterialButton applyButton;

  @NonNull
  public final TextView detailedTip;

  @NonNull
  public final ProcessingIndicator processing;

  public RibAddTipBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton closeButton, @NonNull View content, @NonNull View background, @NonNull CheckBox tip1, @NonNull CheckBox tip2, @NonNull CheckBox tip3, @NonNull CheckBox tip4, @NonNull CheckBox tipNone, @NonNull CheckBox tipCustom, @NonNull android.widget.EditText customTipInput, @NonNull MaterialButton applyButton, @NonNull TextView detailedTip, @NonNull ProcessingIndicator processing) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.content = content;
    this.background = background;
    this.tip1 = tip1;
    this.tip2 = tip2;
    this.tip3 = tip3;
    this.tip4 = tip4;
    this.tipNone = tipNone;
    this.tipCustom = tipCustom;
    this.customTipInput = customTipInput;
    this.applyButton = applyButton;
    this.detailedTip = detailedTip;
    this.processing = processing;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RibAddTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RibAddTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false prevents the inflater from attaching; the parent still shapes the root's layout
    // params, and addView below attaches it when attachToParent is true.
    View root = inflater.inflate(R.layout.rib_add_tip, parent, false);
    if (attachToParent) {
      // parent is nullable in the signature, but this call needs it non-null whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RibAddTipBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id set to that view's id; for example, if tip1 and
    // tip2 are found but tip3 is not, the error names tip3 even if tip4 and later views are also
    // absent.
    missingId: {
      id = R.id.close_button;
      // The lookup result is cast to the variable's type on assignment, so a view of the wrong
      // class under an id throws ClassCastException here rather than breaking.
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.content;
      // content and background are plain Views, so any view class under these ids passes.
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.tip1;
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

      id = R.id.customTipInput;
      android.widget.EditText customTipInput = ViewBindings.findChildViewById(rootView, id);
      if (customTipInput == null) {
        break missingId;
      }

      id = R.id.applyButton;
      MaterialButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.detailedTip;
      TextView detailedTip = ViewBindings.findChildViewById(rootView, id);
      if (detailedTip == null) {
        break missingId;
      }

      id = R.id.processing;
      ProcessingIndicator processing = ViewBindings.findChildViewById(rootView, id);
      if (processing == null) {
        break missingId;
      }

      // All thirteen lookups succeeded; the cast requires a FrameLayout root, and the argument
      // order must match the constructor's parameter order.
      return new RibAddTipBinding((FrameLayout) rootView, closeButton, content, background, tip1, tip2, tip3, tip4, tipNone, tipCustom, customTipInput, applyButton, detailedTip, processing);
    }
    // Resolves the failing id to its resource name for the message; an id unknown to these
    // resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
