/*
 * Binds the labeled input layout by inflating it into a required parent and then looking up five
 * children: input, label, error, acceptInput and textInputLayout. All are held as plain View, so
 * callers cast them to the type they need. The parent itself becomes the root, and bind throws
 * naming the first child it cannot find.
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

/** View binding of res/layout/component_labeled_input.xml. */
public final class ComponentLabeledInputBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View input;

  @NonNull
  public final View label;

  @NonNull
  public final View error;

  @NonNull
  public final View acceptInput;

  @NonNull
  public final View textInputLayout;

  public ComponentLabeledInputBinding(@NonNull View rootView, @NonNull View input, @NonNull View label, @NonNull View error, @NonNull View acceptInput, @NonNull View textInputLayout) {
    this.rootView = rootView;
    this.input = input;
    this.label = label;
    this.error = error;
    this.acceptInput = acceptInput;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentLabeledInputBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's content to parent. Its return value is
    // dropped and parent is bound instead, so getRoot returns the container the caller passed in.
    inflater.inflate(R.layout.component_labeled_input, parent);
    return bind(parent);
  }

  @NonNull
  public static ComponentLabeledInputBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each break leaves id on the missing view. For example, a
    // layout without acceptInput yields a message ending in id/acceptInput even though input,
    // label and error were found.
    missingId: {
      id = R.id.input;
      View input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.label;
      View label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.acceptInput;
      View acceptInput = ViewBindings.findChildViewById(rootView, id);
      if (acceptInput == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      View textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      // The root is passed through uncast, so any View works as the root here.
      return new ComponentLabeledInputBinding(rootView, input, label, error, acceptInput, textInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
