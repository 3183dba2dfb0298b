/*
 * Holds three TextView children of an inflated FrameLayout item. inflate creates the tree and
 * passes its root to bind. bind locates each child below the root, throws a NullPointerException
 * naming the first one missing, and otherwise calls the constructor.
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
import com.privovik.SquireGreatestBrothersBarbershop.R;

/** View binding of res/layout/item_booking_thank_you_waiting_list_info.xml. */
public final class ItemBookingThankYouWaitingListInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView barberInfo;

  @NonNull
  public final TextView positionInfo;

  @NonNull
  public final TextView positionNumber;

  public ItemBookingThankYouWaitingListInfoBinding(@NonNull FrameLayout rootView, @NonNull TextView barberInfo, @NonNull TextView positionInfo, @NonNull TextView positionNumber) {
    this.rootView = rootView;
    this.barberInfo = barberInfo;
    this.positionInfo = positionInfo;
    this.positionNumber = positionNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookingThankYouWaitingListInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookingThankYouWaitingListInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach, so the returned view is the item root; attachment follows and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_booking_thank_you_waiting_list_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookingThankYouWaitingListInfoBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup; if barberInfo resolves but positionInfo does not, id is
    // R.id.positionInfo when the block is left and positionNumber is never searched.
    missingId: {
      id = R.id.barberInfo;
      TextView barberInfo = ViewBindings.findChildViewById(rootView, id);
      if (barberInfo == null) {
        break missingId;
      }

      id = R.id.positionInfo;
      TextView positionInfo = ViewBindings.findChildViewById(rootView, id);
      if (positionInfo == null) {
        break missingId;
      }

      id = R.id.positionNumber;
      TextView positionNumber = ViewBindings.findChildViewById(rootView, id);
      if (positionNumber == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a FrameLayout.
      return new ItemBookingThankYouWaitingListInfoBinding((FrameLayout) rootView, barberInfo, positionInfo, positionNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
