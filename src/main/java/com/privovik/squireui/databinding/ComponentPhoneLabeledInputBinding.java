/*
 * Binds the phone labeled input by inflating the layout into a required parent. bind then resolves
 * eight children by id: the input layout and error view, the country code, the input and its
 * accept view, and the country selector with its icon and expand arrow. Every child is held as a
 * plain View, the parent is the root, and bind throws naming the first child it cannot find.
 */
package com.privovik.squireui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.privovik.SquireGreatestBrothersBarbershop.R;

/** View binding of res/layout/component_phone_labeled_input.xml. */
public final class ComponentPhoneLabeledInputBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View inputLayout;

  @NonNull
  public final View error;

  @NonNull
  public final View countryCode;

  @NonNull
  public final View input;

  @NonNull
  public final View acceptPhone;

  @NonNull
  public final View countrySelector;

  @NonNull
  public final View countryIcon;

  @NonNull
  public final View countryExpandMore;

  public ComponentPhoneLabeledInputBinding(@NonNull View rootView, @NonNull View inputLayout, @NonNull View error, @NonNull View countryCode, @NonNull View input, @NonNull View acceptPhone, @NonNull View countrySelector, @NonNull View countryIcon, @NonNull View countryExpandMore) {
    this.rootView = rootView;
    this.inputLayout = inputLayout;
    this.error = error;
    this.countryCode = countryCode;
    this.input = input;
    this.acceptPhone = acceptPhone;
    this.countrySelector = countrySelector;
    this.countryIcon = countryIcon;
    this.countryExpandMore = countryExpandMore;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentPhoneLabeledInputBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Without a parent there is nothing to inflate into, so null fails at once with the message
    // parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The content is added to parent by this call, so parent is what gets bound and returned by
    // getRoot.
    inflater.inflate(R.layout.component_phone_labeled_input, parent);
    return bind(parent);
  }

  @NonNull
  public static ComponentPhoneLabeledInputBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the constructor's parameters, and id is overwritten before each
    // one, so a break carries the missing view's id to the throw. Example: if input_layout, error
    // and country_code exist but input does not, the message ends in id/input and the remaining
    // four ids are never searched.
    missingId: {
      id = R.id.input_layout;
      View inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.country_code;
      View countryCode = ViewBindings.findChildViewById(rootView, id);
      if (countryCode == null) {
        break missingId;
      }

      id = R.id.input;
      View input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.acceptPhone;
      View acceptPhone = ViewBindings.findChildViewById(rootView, id);
      if (acceptPhone == null) {
        break missingId;
      }

      id = R.id.countrySelector;
      View countrySelector = ViewBindings.findChildViewById(rootView, id);
      if (countrySelector == null) {
        break missingId;
      }

      id = R.id.countryIcon;
      View countryIcon = ViewBindings.findChildViewById(rootView, id);
      if (countryIcon == null) {
        break missingId;
      }

      id = R.id.countryExpandMore;
      View countryExpandMore = ViewBindings.findChildViewById(rootView, id);
      if (countryExpandMore == null) {
        break missingId;
      }

      // Reached only when all eight lookups return a view; rootView is stored uncast.
      return new ComponentPhoneLabeledInputBinding(rootView, inputLayout, error, countryCode, input, acceptPhone, countrySelector, countryIcon, countryExpandMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
