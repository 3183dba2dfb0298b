package com.privovik.squireui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.privovik.SquireGreatestBrothersBarbershop.R;

/** View binding of res/layout/component_item_contact_information.xml. */
public final class ComponentItemContactInformationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final com.privovik.squireui.inputs.SquirePhoneInput phoneInput;

  @NonNull
  public final View input;

  @NonNull
  public final com.privovik.squireui.inputs.SquireEmailInput emailInput;

  public ComponentItemContactInformationBinding(@NonNull FrameLayout rootView, @NonNull com.privovik.squireui.inputs.SquirePhoneInput phoneInput, @NonNull View input, @NonNull com.privovik.squireui.inputs.SquireEmailInput emailInput) {
    this.rootView = rootView;
    this.phoneInput = phoneInput;
    this.input = input;
    this.emailInput = emailInput;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentItemContactInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentItemContactInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_item_contact_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentItemContactInformationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.phoneInput;
      com.privovik.squireui.inputs.SquirePhoneInput phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.input;
      View input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.emailInput;
      com.privovik.squireui.inputs.SquireEmailInput emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      return new ComponentItemContactInformationBinding((FrameLayout) rootView, phoneInput, input, emailInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
