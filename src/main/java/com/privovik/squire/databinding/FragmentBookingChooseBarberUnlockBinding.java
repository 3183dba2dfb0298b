/*
 * Binds the fragment_booking_choose_barber_unlock layout: an EditText, a close view, a
 * MaterialButton, an avatar view and two text views, all required. inflate creates the tree and
 * defers to bind. bind finds the views by ID in declaration order, stops at the first absent one
 * and throws with its resource name; otherwise it constructs the binding with the FrameLayout
 * root. Every field is final and set once by the constructor.
 */
package com.privovik.squire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.widget.EditText;

/** View binding of res/layout/fragment_booking_choose_barber_unlock.xml. */
public final class FragmentBookingChooseBarberUnlockBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * codeInput is the only editable widget here; the binding hands out the EditText itself, and
   * reading its text is left to callers.
   */
  @NonNull
  public final EditText codeInput;

  @NonNull
  public final View closeView;

  @NonNull
  public final MaterialButton validateButton;

  /**
   * The field is typed with the project avatar class, so a view of another type under
   * R.id.barberAvatar makes the assignment in bind throw ClassCastException instead of reporting a
   * missing ID.
   */
  @NonNull
  public final com.privovik.squireui.images.SquireAvatarView barberAvatar;

  @NonNull
  public final TextView barberName;

  @NonNull
  public final TextView status;

  /**
   * The constructor stores the root and the six views without checks; bind is what guarantees that
   * none of them is null.
   */
  public FragmentBookingChooseBarberUnlockBinding(@NonNull FrameLayout rootView, @NonNull EditText codeInput, @NonNull View closeView, @NonNull MaterialButton validateButton, @NonNull com.privovik.squireui.images.SquireAvatarView barberAvatar, @NonNull TextView barberName, @NonNull TextView status) {
    this.rootView = rootView;
    this.codeInput = codeInput;
    this.closeView = closeView;
    this.validateButton = validateButton;
    this.barberAvatar = barberAvatar;
    this.barberName = barberName;
    this.status = status;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingChooseBarberUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not applied as LayoutParams, and the view
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingChooseBarberUnlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_booking_choose_barber_unlock, parent, false);
    // The view is attached only when asked, and parent must then be non-null or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingChooseBarberUnlockBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups matters only for error reporting: if both codeInput and status are
    // missing, the break happens at codeInput and that is the ID the message names.
    missingId: {
      id = R.id.codeInput;
      EditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.closeView;
      View closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.validateButton;
      MaterialButton validateButton = ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      id = R.id.barberAvatar;
      com.privovik.squireui.images.SquireAvatarView barberAvatar = ViewBindings.findChildViewById(rootView, id);
      if (barberAvatar == null) {
        break missingId;
      }

      id = R.id.barberName;
      TextView barberName = ViewBindings.findChildViewById(rootView, id);
      if (barberName == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      return new FragmentBookingChooseBarberUnlockBinding((FrameLayout) rootView, codeInput, closeView, validateButton, barberAvatar, barberName, status);
    }
    // getResourceName converts the failing numeric ID to its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
