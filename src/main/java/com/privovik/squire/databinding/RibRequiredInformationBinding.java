/*
 * Collects the views of the required information layout, whose root is a ScrollView rather than a
 * FrameLayout. inflate builds the layout and passes the root to bind. bind looks up nine required
 * children by id in a fixed order and returns a binding holding them, or throws
 * NullPointerException naming the first absent one. Callers reach the inputs and buttons through
 * public final fields and the scroll root through getRoot.
 */
package com.privovik.squire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.widget.ScrollView;

/** View binding of res/layout/rib_required_information.xml. */
public final class RibRequiredInformationBinding implements ViewBinding {
  /**
   * A ScrollView, unlike the FrameLayout roots of the other layouts, so getRoot and the cast in
   * bind use this type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final com.privovik.squireui.inputs.LabeledInput firstNameInput;

  @NonNull
  public final com.privovik.squireui.inputs.LabeledInput lastNameInput;

  @NonNull
  public final com.privovik.squireui.inputs.PhoneInput phone;

  /**
   * A separate NestedScrollView found by id among the root's children; it is not the root
   * ScrollView.
   */
  @NonNull
  public final NestedScrollView parentScroll;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final MaterialButton close;

  @NonNull
  public final com.privovik.squireui.inputs.LabeledInput emailInput;

  @NonNull
  public final TextView bindingContext;

  @NonNull
  public final View phoneNumberObject;

  /**
   * Argument order matches the call at the end of bind; values are stored without checks.
   */
  public RibRequiredInformationBinding(@NonNull ScrollView rootView, @NonNull com.privovik.squireui.inputs.LabeledInput firstNameInput, @NonNull com.privovik.squireui.inputs.LabeledInput lastNameInput, @NonNull com.privovik.squireui.inputs.PhoneInput phone, @NonNull NestedScrollView parentScroll, @NonNull MaterialButton continueButton, @NonNull MaterialButton close, @NonNull com.privovik.squireui.inputs.LabeledInput emailInput, @NonNull TextView bindingContext, @NonNull View phoneNumberObject) {
    this.rootView = rootView;
    this.firstNameInput = firstNameInput;
    this.lastNameInput = lastNameInput;
    this.phone = phone;
    this.parentScroll = parentScroll;
    this.continueButton = continueButton;
    this.close = close;
    this.emailInput = emailInput;
    this.bindingContext = bindingContext;
    this.phoneNumberObject = phoneNumberObject;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RibRequiredInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RibRequiredInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the return value the ScrollView root rather than
    // parent.
    View root = inflater.inflate(R.layout.rib_required_information, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RibRequiredInformationBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.firstNameInput;
      // The generic result is cast to LabeledInput on assignment; a mismatched view type throws
      // ClassCastException, not the missing-id exception.
      com.privovik.squireui.inputs.LabeledInput firstNameInput = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInput == null) {
        break missingId;
      }

      id = R.id.lastNameInput;
      com.privovik.squireui.inputs.LabeledInput lastNameInput = ViewBindings.findChildViewById(rootView, id);
      if (lastNameInput == null) {
        break missingId;
      }

      id = R.id.phone;
      // Typed as PhoneInput, unlike the three LabeledInput fields, so the view under id phone must
      // be of that type.
      com.privovik.squireui.inputs.PhoneInput phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.parentScroll;
      // Placed fourth in the order, so if it and emailInput are both missing, the message names
      // parentScroll.
      NestedScrollView parentScroll = ViewBindings.findChildViewById(rootView, id);
      if (parentScroll == null) {
        break missingId;
      }

      id = R.id.continueButton;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.close;
      MaterialButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.emailInput;
      com.privovik.squireui.inputs.LabeledInput emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.bindingContext;
      TextView bindingContext = ViewBindings.findChildViewById(rootView, id);
      if (bindingContext == null) {
        break missingId;
      }

      id = R.id.phoneNumberObject;
      View phoneNumberObject = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberObject == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a ScrollView.
      return new RibRequiredInformationBinding((ScrollView) rootView, firstNameInput, lastNameInput, phone, parentScroll, continueButton, close, emailInput, bindingContext, phoneNumberObject);
    }
    // Produces a name of the form package:type/entry, for example ending in id/bindingContext when
    // that lookup is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
