/*
 * Gathers the views of a second account-creation step: first and last name inputs, a phone input,
 * continue, action and back controls, and two nested scroll containers. Callers obtain it from
 * inflate or bind and reach the views through the public fields. bind resolves the eight child ids
 * one after another and builds the binding only if none is missing; the first missing id is
 * reported in a NullPointerException.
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

/** View binding of res/layout/rib_create_account_second_step.xml. */
public final class RibCreateAccountSecondStepBinding implements ViewBinding {
  /**
   * Root typed as ScrollView; bind casts the given view to this type, so binding a view of another
   * class fails with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * A project button type; the view found under this id must be of that class, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final com.privovik.squireui.buttons.PrimaryButton continueButton;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final com.privovik.squireui.inputs.LabeledInput firstNameInput;

  @NonNull
  public final com.privovik.squireui.inputs.PhoneInput phone;

  @NonNull
  public final View back;

  @NonNull
  public final NestedScrollView scrollView;


  @NonNull

  public final com.privovik.squireui.inputs.LabeledInput lastNameInput;



  /**
   * Looked up by its own id below, separately from scrollView; both are NestedScrollView children
   * of the ScrollView root.
   */
  @NonNull


  public final androidx.core.widget.NestedScrollView parentScroll;

  /**
   * Stores all nine references without checking them; bind is the path that guarantees each is
   * non-null.
   */
  public RibCreateAccountSecondStepBinding(@NonNull ScrollView rootView, @NonNull com.privovik.squireui.buttons.PrimaryButton continueButton, @NonNull MaterialButton actionButton, @NonNull com.privovik.squireui.inputs.LabeledInput firstNameInput, @NonNull com.privovik.squireui.inputs.PhoneInput phone, @NonNull View back, @NonNull NestedScrollView scrollView, @NonNull com.privovik.squireui.inputs.LabeledInput lastNameInput, @NonNull androidx.core.widget.NestedScrollView parentScroll) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.actionButton = actionButton;
    this.firstNameInput = firstNameInput;
    this.phone = phone;
    this.back = back;
    this.scrollView = scrollView;
    this.lastNameInput = lastNameInput;
    this.parentScroll = parentScroll;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RibCreateAccountSecondStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RibCreateAccountSecondStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that the layout root is returned; parent is used only for
    // layout params unless attachToParent asks for an explicit addView.
    View root = inflater.inflate(R.layout.rib_create_account_second_step, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RibCreateAccountSecondStepBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the throw; id holds whichever id was tried
    // last, so the message names the first missing view, for example the phone id when both name
    // inputs are found but phone is not.
    missingId: {
      id = R.id.continueButton;
      com.privovik.squireui.buttons.PrimaryButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.firstNameInput;
      com.privovik.squireui.inputs.LabeledInput firstNameInput = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInput == null) {
        break missingId;
      }

      id = R.id.phone;
      com.privovik.squireui.inputs.PhoneInput phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.back;
      View back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The last two lookups follow the same pattern; only if parentScroll also resolves does
      // control reach the constructor call.
      id = R.id.lastNameInput;

      com.privovik.squireui.inputs.LabeledInput lastNameInput = ViewBindings.findChildViewById(rootView, id);

      if (lastNameInput == null) {

        break missingId;

      }

      id = R.id.parentScroll;

      androidx.core.widget.NestedScrollView parentScroll = ViewBindings.findChildViewById(rootView, id);

      if (parentScroll == null) {

        break missingId;

      }

      // Argument order must match the constructor's parameter order; views of the same type, such
      // as firstNameInput and lastNameInput, would be swapped silently if this order were changed.
      return new RibCreateAccountSecondStepBinding((ScrollView) rootView, continueButton, actionButton, firstNameInput, phone, back, scrollView, lastNameInput, parentScroll);
    }
    // getResourceName gives the readable name of the id that failed, which is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
